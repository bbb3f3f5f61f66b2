package unnamed;

public final class SharedEmptyHolder extends SharedValue {
    public static final SharedEmptyHolder INSTANCE = new SharedEmptyHolder();
}
