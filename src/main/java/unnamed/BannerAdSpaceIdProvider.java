/*
 * Bridge function that returns the ad space id of the BannerView passed as the first argument; the
 * call context goes unused.
 */
package unnamed;

import com.smaato.sdk.banner.widget.BannerView;

import java.util.ArrayList;

public final class BannerAdSpaceIdProvider implements BridgeFunction {
    @Override
    public final Object call(ArrayList args, CallContext context) {
        return ((BannerView) args.get(0)).getAdSpaceId();
    }
}
