package unnamed;

import io.bidmachine.rendering.model.adelement.VideoAdElementParams;

import java.util.ArrayList;

public final class VideoResourceResolver implements BridgeFunction {
    @Override
    public final Object resolve(ArrayList callArgs, ValueHolder context) {
        return ((VideoAdElementParams) callArgs.get(0)).getResource();
    }
}
