/*
 * Bridge function that takes video ad element parameters as its first argument and returns their
 * resource.
 */
package unnamed;

import io.bidmachine.rendering.model.adelement.VideoAdElementParams;

import java.util.ArrayList;

public final class VideoResourceResolver implements BridgeFunction {
    @Override
    public final Object call(ArrayList callArgs, CallContext context) {
        return ((VideoAdElementParams) callArgs.get(0)).getResource();
    }
}
