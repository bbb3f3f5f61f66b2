/*
 * Runs the show step for one of three ad kinds, picked by kind: 0 casts target to ac3 and names
 * "rewardedAd", 1 casts to rr1 and names "interstitialAd", and any other value casts to sl and
 * names "appOpenAd". Each branch checks whether the context is an Activity and calls g() on a
 * field of the target when it is not. Every branch then calls ObjectUtil.throwUninitialized with
 * the ad name and ends in throw null, so execute never returns normally.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class AdShowCallback implements ActivityAction {
    public final int kind;
    public final AdPresenter target;

    public AdShowCallback(ads_mobile_sdk.dz1 source, AdPresenter target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Context context) {
        // Only 0 and 1 have their own cases, so any other kind, negative ones included, takes the
        // app-open branch and needs a target that casts to sl.
        switch(this.kind) {
            case 0:
                ads_mobile_sdk.ac3 rewardedTarget = (ads_mobile_sdk.ac3) target;
                // getClass() throws NullPointerException for a null context, before any cast or
                // field access happens.
                context.getClass();
                Activity activity = null;
                if (context instanceof Activity) {
                    activity = (Activity)context;
                }

                // g() runs only for a context that is not an Activity, for example an application
                // context.
                if (activity == null) {
                    rewardedTarget.e.g();
                }

                ObjectUtil.throwUninitialized("rewardedAd");
                throw null;
            case 1:
                ads_mobile_sdk.rr1 interstitialTarget = (ads_mobile_sdk.rr1) target;
                context.getClass();
                Activity interstitialActivity = null;
                if (context instanceof Activity) {
                    interstitialActivity = (Activity)context;
                }

                if (interstitialActivity == null) {
                    interstitialTarget.d.g();
                }

                ObjectUtil.throwUninitialized("interstitialAd");
                throw null;
            default:
                ads_mobile_sdk.sl appOpenTarget = (ads_mobile_sdk.sl) target;
                context.getClass();
                Activity appOpenActivity = null;
                if (context instanceof Activity) {
                    appOpenActivity = (Activity)context;
                }

                if (appOpenActivity == null) {
                    appOpenTarget.d.g();
                }

                ObjectUtil.throwUninitialized("appOpenAd");
                throw null;
        }
    }
}
