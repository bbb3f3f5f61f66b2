// Stand-in for the Bigo Ads SDK's RewardAdInteractionListener: only its type is used here.
package sg.bigo.ads.api;

public interface RewardAdInteractionListener {
}
