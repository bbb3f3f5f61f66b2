// Stand-in for the Mintegral SDK's MTGRewardVideoActivity: just the members this project calls.
package com.mintegral.msdk.reward.player;

public class MTGRewardVideoActivity {
    public Object campaignEx;

    public Object getCampaignEx() {
        return campaignEx;
    }
}
