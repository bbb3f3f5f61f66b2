/*
 * Checks that ImpressionDataForwarder, on a successful impression, stores its listener and the
 * impression payload in the static fields of one ad-format class. Its kind selects the class: 0
 * for banner, 1 for interstitial, 2 for rewarded.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import com.ironsource.unity.androidbridge.BannerAd;
import com.ironsource.unity.androidbridge.InterstitialAd;
import com.ironsource.unity.androidbridge.RewardedAd;
import com.ironsource.unity.androidbridge.UnityImpressionDataListener;

import org.junit.Test;

public class ImpressionDataForwarderTest {
    @Test
    public void eachKindRoutesImpressionAndListenerToItsFormat() {
        // Distinct listeners and payloads for each kind, so any mix-up between formats makes an
        // assertSame fail.
        UnityImpressionDataListener banner = new UnityImpressionDataListener() {};
        UnityImpressionDataListener interstitial = new UnityImpressionDataListener() {};
        UnityImpressionDataListener rewarded = new UnityImpressionDataListener() {};
        ImpressionPayload bannerImpression = new ImpressionPayload();
        ImpressionPayload interstitialImpression = new ImpressionPayload();
        ImpressionPayload rewardedImpression = new ImpressionPayload();

        new ImpressionDataForwarder(banner, 0).onImpressionSuccess(bannerImpression);
        new ImpressionDataForwarder(interstitial, 1).onImpressionSuccess(interstitialImpression);
        new ImpressionDataForwarder(rewarded, 2).onImpressionSuccess(rewardedImpression);

        // These fields are static and keep their values across tests in one JVM; the checks rely
        // on this test having written them last.
        assertSame(banner, BannerAd.listener);
        assertSame(bannerImpression, BannerAd.impressionData);
        assertSame(interstitial, InterstitialAd.listener);
        assertSame(interstitialImpression, InterstitialAd.impressionData);
        assertSame(rewarded, RewardedAd.listener);
        assertSame(rewardedImpression, RewardedAd.impressionData);
    }
}
