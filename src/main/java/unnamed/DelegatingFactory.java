/*
 * Wraps another HandlerFactory and forwards creation to it; equality and hashing depend only on
 * the wrapped factory.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class DelegatingFactory extends HandlerFactory {
    public final HandlerFactory delegate;

    public DelegatingFactory(HandlerFactory factory) {
        this.delegate = factory;
    }

    @Override
    public final FactoryResult create(FactoryContext context, FactoryOptions options) {
        // Creation calls the wrapped factory's obtain, not its create.
        return this.delegate.obtain(context, options);
    }

    @Override
    public final int hashCode() {
        HandlerFactory factory = this.delegate;
        // A null delegate hashes to 0, so it agrees with equals, where null matches only null.
        return factory != null ? factory.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return TextUtil.finish("", "",
                new StringBuilder().append(StringFog.decrypt("", "")).append(this.delegate));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The base equality check must pass first; the delegates are then compared, and two null
        // delegates count as equal.
        if (super.equals(obj)) {
            HandlerFactory factory = this.delegate;
            HandlerFactory otherFactory = ((DelegatingFactory) obj).delegate;
            return factory != null ? factory.equals(otherFactory) : otherFactory == null;
        }
        return false;
    }
}
