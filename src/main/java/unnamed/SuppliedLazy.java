/*
 * Lazy value that calls its initializer on every getValue and caches nothing, so isInitialized
 * stays false and each read may yield a new object.
 */
package unnamed;

public final class SuppliedLazy implements LazyValue {

    public final NullaryFunction initializer;

    public SuppliedLazy(NullaryFunction initializer) {
        this.initializer = initializer;
    }

    @Override
    public final Object getValue() {
        return this.initializer.invoke();
    }

    @Override
    public final boolean isInitialized() {
        return false;
    }
}
