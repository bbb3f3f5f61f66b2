/*
 * Bridge call that sets argument 1 as the click listener of the AppLovin interstitial dialog in
 * argument 0.
 */
package unnamed;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAdClickListener;

import java.util.ArrayList;

public final class SetAdClickListenerFunction implements BridgeFunction {
    @Override
    public final Object call(ArrayList args, CallContext context) {
        ((AppLovinInterstitialAdDialog) args.get(0)).setAdClickListener((AppLovinAdClickListener) args.get(1));
        // A setter, so the bridge receives null.
        return null;
    }
}
