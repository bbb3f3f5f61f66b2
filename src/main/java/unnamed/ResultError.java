/*
 * Declares no methods; implementers are grouped under this type alone.
 */
package unnamed;

public interface ResultError {
}
