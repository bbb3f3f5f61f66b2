package unnamed;

public final class NullTripleFunction implements TriFunction {
    public static final NullTripleFunction INSTANCE = new NullTripleFunction();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return null;
    }
}
