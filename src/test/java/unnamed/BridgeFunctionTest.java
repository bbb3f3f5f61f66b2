/*
 * Tests run each BridgeFunction subclass through the shared call helper, which puts the varargs in
 * a mutable list and passes null as the second argument. Getters must return the field or list
 * element they read from their argument. Setters must store the listener on the ad and return
 * null. A wrong argument type or an empty argument list must surface as the matching cast or index
 * exception.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.fyber.FairBid;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.video.vast.model.VideoClicks;
import io.bidmachine.rendering.model.adelement.VideoAdElementParams;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import org.junit.Test;
import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.RewardVideoAd;

public class BridgeFunctionTest {

    /**
     * Copies args into an ArrayList so each function receives a resizable list, which is the type
     * call takes; the second argument is null in every call made here.
     */
    private static Object call(BridgeFunction function, Object... args) {
        return function.call(new ArrayList<>(Arrays.asList(args)), null);
    }

    @Test
    public void eachGetterReturnsTheValueOfItsArgument() {
        com.explorestack.protobuf.adcom.Ad adcom = new com.explorestack.protobuf.adcom.Ad();
        adcom.bundle.addAll(Arrays.asList("a.first", "a.second"));
        // The second argument is an index: 1 picks the second bundle entry, "a.second".
        assertEquals("a.second", call(new AdBundleFunction(), adcom, 1));

        FairBid.AdsConfig config = new FairBid.AdsConfig();
        config.store = "store";
        assertEquals("store", call(new AdsConfigStoreExtractor(), config));

        BannerView banner = new BannerView();
        banner.adSpaceId = "space";
        assertEquals("space", call(new BannerAdSpaceIdProvider(), banner));

        MTGRewardVideoActivity activity = new MTGRewardVideoActivity();
        activity.campaignEx = new Object();
        // assertSame rather than assertEquals, because the getter must hand back the very object
        // stored in the field.
        assertSame(activity.campaignEx, call(new CampaignExResolver(), activity));

        VideoClicks clicks = new VideoClicks();
        // clickTrackings is not assigned first, so identity is checked against whatever value the
        // field already holds.
        assertSame(clicks.clickTrackings, call(new ClickTrackingExtractor(), clicks));

        MaxAd maxAd = new MaxAd();
        maxAd.creativeId = "creative";
        assertEquals("creative", call(new CreativeIdFunction(), maxAd));

        com.smaato.sdk.ng.models.Ad ngAd = new com.smaato.sdk.ng.models.Ad();
        ngAd.endCardEnabled = true;
        // endCardEnabled is a boolean, so the result comes back boxed and is compared to true.
        assertEquals(true, call(new EndCardEnabledFunction(), ngAd));

        LiteAbstractAD liteAd = new LiteAbstractAD();
        liteAd.extraInfo = new HashMap<>();
        assertSame(liteAd.extraInfo, call(new ExtraInfoResolver(), liteAd));

        // adManager is static, so it is set before the call and reset to null in finally; later
        // tests never see this object, even if the assertion fails.
        GDTAdSdk.adManager = new Object();
        try {
            // GdtManagerProvider gets an empty argument list and reads the static field instead.
            assertSame(GDTAdSdk.adManager, call(new GdtManagerProvider()));
        } finally {
            GDTAdSdk.adManager = null;
        }

        InneractiveUnitController unit = new InneractiveUnitController();
        unit.selectedContentController = new Object();
        assertSame(unit.selectedContentController, call(new SelectedContentExtractor(), unit));

        VideoAdElementParams params = new VideoAdElementParams();
        params.resource = "video.mp4";
        assertEquals("video.mp4", call(new VideoResourceResolver(), params));
    }

    @Test
    public void settersHandTheListenerToTheAdAndReturnNull() {
        RewardVideoAd rewardVideoAd = new RewardVideoAd();
        RewardAdInteractionListener rewardListener = new RewardAdInteractionListener() { };
        assertNull(call(new AdInteractionBinder(), rewardVideoAd, rewardListener));
        assertSame(rewardListener, rewardVideoAd.adInteractionListener);

        AppLovinInterstitialAdDialog dialog = new AppLovinInterstitialAdDialog();
        AppLovinAdClickListener clickListener = new AppLovinAdClickListener() { };
        assertNull(call(new SetAdClickListenerFunction(), dialog, clickListener));
        assertSame(clickListener, dialog.adClickListener);
    }

    @Test
    public void wrongOrMissingArgumentFails() {
        // A BannerView passed where a MaxAd is expected fails the cast inside the function.
        assertThrows(ClassCastException.class, () -> call(new CreativeIdFunction(), new BannerView()));
        // With no arguments at all, reading the first argument throws IndexOutOfBoundsException.
        assertThrows(IndexOutOfBoundsException.class, () -> call(new SelectedContentExtractor()));
    }
}
