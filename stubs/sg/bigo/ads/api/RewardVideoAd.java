// Stand-in for the Bigo Ads SDK's RewardVideoAd: just the members this project calls.
package sg.bigo.ads.api;

public class RewardVideoAd {
    public RewardAdInteractionListener adInteractionListener;

    public void setAdInteractionListener(RewardAdInteractionListener listener) {
        adInteractionListener = listener;
    }
}
