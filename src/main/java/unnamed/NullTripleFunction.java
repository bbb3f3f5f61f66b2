/*
 * Stateless three-argument function, shared as one INSTANCE, that ignores its inputs and always
 * returns null.
 */
package unnamed;

public final class NullTripleFunction implements TriFunction {
    public static final NullTripleFunction INSTANCE = new NullTripleFunction();

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return null;
    }
}
