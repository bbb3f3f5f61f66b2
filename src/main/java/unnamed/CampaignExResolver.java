/*
 * Bridge function that takes a reward video activity as its first argument and returns that
 * activity's campaign object.
 */
package unnamed;

import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

import java.util.ArrayList;

public final class CampaignExResolver implements BridgeFunction {
    @Override
    public final Object call(ArrayList callArgs, CallContext context) {
        return ((MTGRewardVideoActivity) callArgs.get(0)).getCampaignEx();
    }
}
