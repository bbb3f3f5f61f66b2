package unnamed;

import yads.ComponentScope;
import yads.ControllerProvider;
import yads.LoaderProvider;
import yads.RendererProvider;
import yads.StorageProvider;
import yads.TrackerProvider;

public final class LazyDispatchSupplier implements ValueSupplier {
    public final int variant;
    public final ComponentScope input;

    public LazyDispatchSupplier(
            ComponentScope input,
            int variant) {
        this.variant = variant;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        ComponentScope scope = this.input;
        switch (this.variant) {
            case 0:
                return LoaderProvider.provide(scope);
            case 1:
                return ControllerProvider.provide(scope);
            case 2:
                return RendererProvider.provide(scope);
            case 3:
                return TrackerProvider.provide(scope);
            // Variant 4 and any value outside 0 to 3 all fall through to the storage provider.
            default:
                return StorageProvider.provide(scope);
        }
    }
}
