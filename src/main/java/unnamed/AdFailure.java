/*
 * Marker interface with no methods; it only gives implementers a shared type.
 */
package unnamed;

public interface AdFailure {
}
