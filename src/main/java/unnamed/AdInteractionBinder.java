/*
 * Bridge call that attaches the listener in params[1] to the RewardVideoAd in params[0] and
 * returns null; the call context is unused.
 */
package unnamed;

import java.util.ArrayList;

import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.RewardVideoAd;

public final class AdInteractionBinder implements BridgeFunction {
    @Override
    public final Object call(ArrayList params, CallContext context) {
        RewardVideoAd rewardVideoAd = (RewardVideoAd) params.get(0);
        rewardVideoAd.setAdInteractionListener((RewardAdInteractionListener) params.get(1));
        return null;
    }
}
