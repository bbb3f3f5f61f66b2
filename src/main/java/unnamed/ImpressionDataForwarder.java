/*
 * Forwards each successful impression, together with the stored bridge listener, to a handler for
 * one ad format, chosen by the integer given at construction.
 */
package unnamed;

import com.ironsource.unity.androidbridge.BannerAd;
import com.ironsource.unity.androidbridge.InterstitialAd;
import com.ironsource.unity.androidbridge.RewardedAd;
import com.ironsource.unity.androidbridge.UnityImpressionDataListener;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

public final class ImpressionDataForwarder implements LevelPlayImpressionDataListener {
    public final int type;
    public final UnityImpressionDataListener listener;

    public ImpressionDataForwarder(UnityImpressionDataListener impressionDataListener, int type) {
        this.type = type;
        this.listener = impressionDataListener;
    }

    @Override
    public final void onImpressionSuccess(ImpressionPayload impressionData) {
        UnityImpressionDataListener unityImpressionDataListener = this.listener;
        // Type 0 goes to the banner handler and 1 to the interstitial handler. Any other value,
        // including a negative one, goes to the rewarded handler. The impression data and listener
        // are passed along unchanged.
        switch (this.type) {
            case 0:
                BannerAd.a(unityImpressionDataListener, impressionData);
                return;
            case 1:
                InterstitialAd.b(unityImpressionDataListener, impressionData);
                return;
            default:
                RewardedAd.b(unityImpressionDataListener, impressionData);
                return;
        }
    }
}
