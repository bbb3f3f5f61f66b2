/*
 * An empty interface: a common type that declares no methods.
 */
package unnamed;

public interface AdInstance {
}
