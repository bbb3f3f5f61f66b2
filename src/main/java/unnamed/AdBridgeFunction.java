/*
 * One bridge function class whose operation number, fixed at construction, selects which ad SDK
 * call it makes on the argument list. Most cases cast args.get(0) to the expected SDK type and
 * return a getter's result, setters return null, and a few cases ignore the arguments. A wrong
 * argument type shows up as ClassCastException from the cast, and a list that is too short as
 * IndexOutOfBoundsException.
 */
package unnamed;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.services.banners.BannerView;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.ArrayList;

public final class AdBridgeFunction implements BridgeFunction {
    /**
     * Selects the branch in call; values outside 0 to 28 fall to the default branch.
     */
    public final int operation;

    @Override
    public final Object call(ArrayList args, CallContext context) {
        // Each case reads only the arguments its SDK call needs; extra entries are ignored.
        switch (this.operation) {
            case 0:
                return ((MediaFile) args.get(0)).getUrl();
            case 1:
                return ((VideoAd) args.get(0)).getMediaFile();
            case 2:
                return ((VideoAd) args.get(0)).getInfo();
            case 3:
                ((BannerAdView) args.get(0)).setBannerAdEventListener((BannerAdEventListener) args.get(1));
                return null;
            case 4:
                return ((AdInfo) args.get(0)).getAdUnitId();
            case 5:
                return ((ImpressionData) args.get(0)).getRawData();
            case 6:
                {
                    VideoController controller = (VideoController) args.get(0);
                    // Only clearing the video listener is supported; any non-null listener goes to
                    // Failures.unsupported instead of being set.
                    if (args.get(1) == null) {
                        controller.setVideoEventListener(null);
                    } else {
                        Failures.unsupported();
                    }
                    return null;
                }
            case 7:
                return getInterstitialInfo(args, context);
            case 8:
                return ((Reward) args.get(0)).getAmount();
            case 9:
                return ((Reward) args.get(0)).getType();
            case 10:
                return getRewardedInfo(args, context);
            // The listener setters cast argument 1 to the listener type, so a null argument 1
            // passes the cast and is handed to the SDK as it is.
            case 11:
                ((RewardedAd) args.get(0)).setAdEventListener((RewardedAdEventListener) args.get(1));
                return null;
            case 12:
                return ((BannerView) args.get(0)).getPlacementId();
            case 13:
                ((InterstitialAd) args.get(0)).setAdEventListener((InterstitialAdEventListener) args.get(1));
                return null;
            case 14:
                return ((BannerView) args.get(0)).getListener();
            case 15:
                ((BannerView) args.get(0)).setListener((BannerView.IListener) args.get(1));
                return null;
            case 16:
                return ((AdEntry) args.get(0)).name;
            case 17:
                return ((AdEntry) args.get(0)).value;
            case 18:
                return ((AdEntry) args.get(0)).info;
            case 19:
                return ((UnityAdsLoadOptions) args.get(0)).getData();
            case 20:
                // Operations 20 and 24 return the shared Results.EMPTY without reading args.
                return Results.EMPTY;
            case 21:
                return ((AdUnitInfo) args.get(0)).getFirst();
            case 22:
                return ((AdUnitInfo) args.get(0)).getSecond();
            case 23:
                // Calls resolve on the entry's source every time rather than returning a stored
                // field.
                return ((AdEntry) args.get(0)).source.resolve();
            case 24:
                return Results.EMPTY;
            case 25:
                return getUnityListener(args, context);
            case 26:
                {
                    // Operation 26 and the default branch fetch argument 0 as AdReference and then
                    // always throw ClassCastException, so they never return a value.
                    ArgumentUtil.getArgument(args, 0, AdReference.class).getClass();
                    throw new ClassCastException();
                }
            case 27:
                // These two fetch their argument through ArgumentUtil.getArgument with a type
                // before the further cast, unlike the plain casts above.
                return ((ads_mobile_sdk.cr) (AdSource) ArgumentUtil.getArgument(args, 0, AdSource.class)).getResponseInfo();
            case 28:
                return ((ads_mobile_sdk.cr) (AdContainer) ArgumentUtil.getArgument(args, 0, AdContainer.class)).getResponseInfo();
            default:
                {
                    ArgumentUtil.getArgument(args, 0, AdReference.class).getClass();
                    throw new ClassCastException();
                }
        }
    }

    private final Object getRewardedInfo(ArrayList args, CallContext context) {
        return ((RewardedAd) args.get(0)).getInfo();
    }

    private final Object getInterstitialInfo(ArrayList args, CallContext context) {
        return ((InterstitialAd) args.get(0)).getInfo();
    }

    public AdBridgeFunction(BridgeRegistry registry, int operation) {
        this.operation = operation;
    }

    private final Object getUnityListener(ArrayList args, CallContext context) {
        // Ignores its arguments and returns the listener registered globally with UnityAds.
        return UnityAds.getListener();
    }
}
