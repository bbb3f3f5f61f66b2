/*
 * Returns the click-tracking list of the first parsed video clicks element. An empty list throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.ArrayList;

public final class ClickTrackingExtractor implements BridgeFunction {
    @Override
    public final Object call(ArrayList args, CallContext context) {
        return ((VideoClicks) args.get(0)).clickTrackings;
    }
}
