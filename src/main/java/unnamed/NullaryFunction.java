/*
 * Takes no arguments; invoke returns an object.
 */
package unnamed;

public interface NullaryFunction {
    Object invoke();
}
