/*
 * A callback with no arguments whose invoke returns an object.
 */
package unnamed;

public interface Invokable {
    Object invoke();
}
