/*
 * A function of three objects whose invoke returns one object.
 */
package unnamed;

public interface TriFunction {
    Object invoke(Object first, Object second, Object third);
}
