/*
 * One Runnable carries one of many small deferred actions, chosen by kind, over two untyped slots,
 * first and second. run() casts first and second to the types that its kind expects and then acts,
 * so a kind paired with the wrong operand types fails with ClassCastException only when it runs,
 * not when it is built. Kinds 29 and 30 come from the Serializable constructor and are handled in
 * runPayload. Any kind outside 0 to 30 falls through to the default branch.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.ump.ConsentInformation;
import com.unity.androidnotifications.UnityNotificationManager;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.RewardedOffersAd;
import com.unity3d.ads.RewardedOffersShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsError;
import com.unity3d.ads.UnityAdsErrorKt;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import com.vungle.ads.BidTokenCallback;

import io.appmetrica.analytics.impl.Ub;
import io.appmetrica.analytics.impl.Y;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class DispatchRunnable implements Runnable
{
    /**
     * Selects the branch in run(); each value fixes what first and second must hold.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Takes its arguments as (first, kind, second), whereas the Serializable constructor takes
     * kind last.
     */
    public DispatchRunnable(Object first, int kind, Object second)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // The first form runs its own two branches, kinds 29 and 30, below.
    public DispatchRunnable(Object target, Serializable payload, int kind) {
        // Maps kind 0 to 29 and every other value to 30, so kind 5 becomes 30 and runs the HSDP
        // report path.
        this(target, kind == 0 ? 29 : 30, payload);
    }

    public final void run()
    {
        switch (kind)
        {
        case 0:
        {
            RewardedOffersShowListener showListener = (RewardedOffersShowListener) first;
            RewardedOffersAd ad = (RewardedOffersAd) second;
            // A null listener makes this kind a no-op; otherwise the failure carries the internal
            // show error's number and its matching message.
            if (showListener != null) {
                AdErrorCode errorType = AdErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL;
                int errorCode = errorType.getNumber();
                String errorMsg = UnityAdsErrorKt.getShowErrorMsg(errorType);
                showListener.onFailed(ad, new UnityAdsError(errorCode, errorMsg));
            }
            return;
        }
        case 1:
        {
            BannerController instance = (BannerController) first;
            HashMap map = (HashMap) second;
            // putAll overwrites keys already present in extraParams with the values from map.
            instance.extraParams.putAll(map);
            return;
        }
        case 2:
        {
            Throwable error = (Throwable) first;
            BannerController banner = (BannerController) second;
            // The error is reported before it is logged, and the listener receives the same
            // message text that is logged.
            ErrorReporter.INSTANCE.report(error);
            String message = StringUtil.concat("destroyBanner - exception = ", error.getLocalizedMessage());
            LogCategory.INTERNAL.error(banner.formatLog(message));
            banner.adUnit.callbacks.listener.onError(message);
            return;
        }
        case 3:
        {
            BannerController banner = (BannerController) first;
            BannerContainerHolder bannerHandler = (BannerContainerHolder) second;

            View newView = banner.bannerView;
            // Nothing is swapped or bound unless both the new banner view and its layout params
            // are set.
            if (newView != null) {
                FrameLayout.LayoutParams params = banner.layoutParams;
                if (params != null) {
                    BannerAdUnit loadedBanner = banner.adUnit;

                    // getClass() throws NullPointerException when adUnit is null, before any view
                    // is changed.
                    loadedBanner.getClass();
                    // The container's first child is the banner being replaced; getChildAt gives
                    // null when the container is empty.
                    View oldView = ((BannerContainerLayout) bannerHandler.container).getChildAt(0);
                    String durationValue = SdkConfigProvider.getInstance().getSettings().toJson()
                            .optString("bnRefreshAnimationDuration");
                    Long parsedDuration = StringParsing.toLongOrNull(durationValue);
                    // When the parse yields null the duration is 0, which selects the instant swap
                    // below; a setting of "300" would give 300 ms fades instead.
                    long animationDurationMs = parsedDuration != null ? parsedDuration : 0L;

                    // Instant path: the old view is removed and the new one is added in the same
                    // step, then a mode 0 refresh task is posted.
                    if (animationDurationMs <= 0L) {
                        BannerContainerLayout container = (BannerContainerLayout) bannerHandler.container;
                        container.removeView(oldView);
                        container.addView(newView, params);
                        BannerRefreshTask refreshTask = new BannerRefreshTask(loadedBanner, animationDurationMs, 0);
                        MainThreadExecutor.getInstance().post(refreshTask);
                    } else {
                        // Fade path: the new view starts fully transparent and is added beside the
                        // old one, so both stay in the container while they cross-fade over the
                        // same duration.
                        BannerRefreshTask refreshTask = new BannerRefreshTask(loadedBanner, animationDurationMs, 1);
                        MainThreadExecutor.getInstance().post(refreshTask);
                        newView.setAlpha(0.0F);
                        ((BannerContainerLayout) bannerHandler.container).addView(newView, params);
                        // oldView is null when the container had no child, and then only the new
                        // view fades in.
                        if (oldView != null) {
                            oldView.animate()
                                    .alpha(0.0F)
                                    .setDuration(animationDurationMs)
                                    .withStartAction(new SingleArgRunnable(18, oldView))
                                    .withEndAction(new TripleArgRunnable(23, (BannerContainerLayout) bannerHandler.container, oldView, oldView))
                                    .start();
                        }

                        // The fade-in's end action is a third BannerRefreshTask, mode 2, separate
                        // from the mode 1 task posted before the fade starts.
                        newView.animate()
                                .alpha(1.0F)
                                .setDuration(animationDurationMs)
                                .withEndAction(new BannerRefreshTask(loadedBanner, animationDurationMs, 2))
                                .start();
                    }

                    // Both paths reach this point, so the bind task is posted after the swap has
                    // been done or its animations have been started.
                    LogCategory.INTERNAL.verbose(LogFormatter.format(loadedBanner, "Bind banner view", 2));
                    BannerControllerTask bindTask = new BannerControllerTask(banner, 1);
                    MainThreadExecutor.getInstance().post(bindTask);
                }
            }
            return;
        }
        case 4: {
            IUnityAdsInitializationListener initializationListener =
                    (IUnityAdsInitializationListener) first;
            String message = (String) second;

            initializationListener.onInitializationFailed(
                    com.unity3d.ads.UnityAds.UnityAdsInitializationError.INTERNAL_ERROR,
                    message
            );
            return;
        }
        case 5:
        {
            AdLoadError error = (AdLoadError) first;
            BannerAdView bannerHandle = (BannerAdView) second;
            LogCategory.CALLBACK.info("LevelPlayBannerAdViewListener.onBannerAdLoadFailed() error: " + error);
            AdEventListener listener = bannerHandle.listener;
            // The listener is read once into a local, so the null check and the call see the same
            // value.
            if (listener != null) {
                listener.onAdLoadFailed(error);
            }
            return;
        }
        case 6:
        {
            BannerAdView banner = (BannerAdView) first;
            // Replaces the listener that case 5 notifies; a null second clears it.
            banner.listener = (AdEventListener) this.second;
            return;
        }
        case 7:
        {
            BannerAdView bannerAd = (BannerAdView) first;
            LevelPlayImpressionDataListener listener = (LevelPlayImpressionDataListener) second;

            bannerAd.impressionHub.addListener(listener, "pub");
            return;
        }
        case 8: {
            Ub instance = (Ub) first;
            Y data = (Y) second;

            Ub.a(instance, data);
            return;
        }
        case 9:
        {
            IUnityAdsLoadListener loadListener = (IUnityAdsLoadListener) this.first;
            String placementId = (String) this.second;
            loadListener.onUnityAdsFailedToLoad(placementId, UnityAds.UnityAdsLoadError.INVALID_ARGUMENT, "Unity Ads SDK failed to load due to invalid context");
            return;
        }
        case 10:
        {
            UnityNotificationManager manager = (UnityNotificationManager) this.first;
            Integer notificationId = (Integer) this.second;
            Notification.Builder builder = manager.e(notificationId);
            // Without a builder for this id nothing is shown, and the failure is only logged.
            if (builder == null) {
                Log.e("UnityNotifications", "Failed to recover builder, can't send notification");
                return;
            }

            // When c is null, ActivityResolver.findOpenActivity is tried with a; if that also
            // yields null, the notification is dropped after a log line.
            Class activityClass = manager.c;
            if (activityClass == null) {
                activityClass = ActivityResolver.findOpenActivity(manager.a);
                if (activityClass == null) {
                    Log.e("UnityNotifications", "Activity not found, cannot show notification");
                    return;
                }
            }

            Notification notification = manager.a(activityClass, builder);
            // A null result from a(...) is skipped without a log, unlike the two earlier failures.
            if (notification != null) {
                manager.l(notificationId, notification);
            }
            return;
        }
        case 11:
        {
            byte[] data = (byte[]) this.first;
            ParcelFileDescriptor.AutoCloseOutputStream outputStream = (ParcelFileDescriptor.AutoCloseOutputStream) this.second;

            try {
                // flush comes before the close in finally, and close runs even after a write
                // fails; an error from close is swallowed.
                outputStream.write(data);
                outputStream.flush();
            } catch (IOException writeError) {
                Log.e("JavaScriptEngineUtils", "Writing to outputStream failed", writeError);
            } finally {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                    // closing failures are ignored
                }

            }

            return;
        }
        case 12:
        {
            TaskPoster poster = (TaskPoster) first;
            QueuedTask task = (QueuedTask) second;
            // Wraps task.run as a function reference so the same body can be handed to either
            // executor type below.
            BoundMethodReference runReference = new BoundMethodReference(0, task, QueuedTask.class, "run", "run()V", 0, 3);
            // poster.kind 26 sends the task through TaskScheduler; any other kind treats target as
            // a Handler. The second FunctionRunnable argument differs between the two, 1 against
            // 0.
            switch (poster.kind) {
                case 26:
                    ((TaskScheduler) poster.target).schedule(new FunctionRunnable(runReference, 1));
                    break;
                default:
                    ((Handler) poster.target).post(new FunctionRunnable(runReference, 0));
                    break;
            }
            return;
        }
        case 13:
        {
            ((LoadCallback) first).onSuccess((SuccessResult) second);
            return;
        }
        case 14:
        {
            AdLoadResult loadResult = (AdLoadResult) first;
            LoadOperation operation = (LoadOperation) second;
            // The result is stored on the operation before loading is cleared and complete fires,
            // so code reacting to completion already sees operation.result set.
            SuccessResult success = operation.result = new SuccessResult(loadResult);
            operation.setLoading(false);
            operation.complete(success);
            return;
        }
        case 15:
        {
            ((LoadCallback) first).onFailure((FailureResult) second);
            return;
        }
        case 16:
        {
            ((LoadOperation) first).fail((FailureResult) second);
            return;
        }
        case 17:
        {
            Invokable callback = (Invokable) first;
            FailureResult failure = (FailureResult) second;
            callback.invoke(failure);
            break;
        }
        case 18:
        {
            Invokable callback = (Invokable) this.first;
            SuccessResult success = (SuccessResult) this.second;
            callback.invoke(success);
            return;
        }
        case 19:
            ((ads_mobile_sdk.sa) this.first).onSuccess((AdResponse) this.second);
            break;
        case 20:
            ((CompletionHandler) first).complete((AdResponse) this.second);
            return;
        case 21:
        {
            LoadedAd loadedAd = (LoadedAd) first;
            ResultListener resultListener = (ResultListener) second;
            // Wraps the loaded ad in AdLoadResult and then SuccessResult, the same wrapping that
            // case 14 applies.
            ResultDispatcher.deliver(new SuccessResult(new AdLoadResult(loadedAd)), resultListener);
            return;
        }
        case 22:
        {
            ResultListener resultListener = (ResultListener) first;
            ErrorInfo errorInfo = (ErrorInfo) second;
            // Builds a FailureResult from the ErrorInfo's code and message; case 23 delivers a
            // FailureResult that is already built.
            resultListener.onError(new FailureResult(errorInfo.code, errorInfo.message));
            return;
        }
        case 23:
        {
            ((ResultListener) first).onError((FailureResult) second);
            return;
        }
        case 24:
        {
            Reference<?> reference = (WeakReference) first;
            Invokable callback = (Invokable) second;
            // get() is read once; if the referent was collected after this was built, the callback
            // is skipped.
            Object referent = reference.get();
            if (referent != null) {
                callback.invoke(referent);
            }
            return;
        }
        case 25:
        {
            com.vungle.ads.internal.a3.a((BidTokenCallback) first, (BidTokenResult) second);
            return;
        }
        case 26:
        {
            ads_mobile_sdk.a72 adView = (ads_mobile_sdk.a72) first;
            String content = (String) second;
            // Holding adView's lock keeps the flag check and the overlay insertion together, so no
            // other block synchronized on adView runs between them.
            synchronized (adView) {
                // When d.get() is true, no overlay is added.
                if (adView.d.get()) {
                    return;
                }

                FrameLayout parent = adView.c;
                Context context = parent.getContext();
                // Without a Context no overlay can be built, so the branch ends here.
                if (context == null) {
                    return;
                }

                // The overlay is sized to fill the parent and rendered with content before it is
                // attached.
                FrameLayout overlay = new FrameLayout(context);
                overlay.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                OverlayRenderer.render(context, overlay, content);
                parent.addView(overlay);
                return;
            }
        }
        case 27:
        {
            com.vungle.ads.internal.session.b.a((File) first, (String) second);
            return;
        }
        case 28:
        {
            com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) first, (PlatformCallback) second);
            return;
        }
        case 29:
        case 30:
        {
            runPayload();
            return;
        }
        // Every kind that is not listed, including negative values and values above 30, lands
        // here.
        default:
        {
            ((yads.c06) first).b((String) second);
            return;
        }
        }

    }

    private void runPayload() {
        // Kind 29 expects a ConsentError payload and kind 30 an ArrayList of HsdpEvent.
        Serializable payload = (Serializable) this.second;
        Object target = this.first;
        switch (kind) {
            case 29:
                ConsentInformation.OnConsentInfoUpdateFailureListener listener = (ConsentInformation.OnConsentInfoUpdateFailureListener) target;
                // The ConsentError is converted to a form error before the listener sees it.
                listener.onConsentInfoUpdateFailure(((ConsentError) payload).toFormError());
                return;
            default:
                HsdpReporter handler = (HsdpReporter) target;
                ArrayList list = (ArrayList) payload;
                try {
                    HsdpService client = (HsdpService) handler.connection.service;
                    // A null service leaves the events unsent and also unrecorded in EventStore.
                    if (client != null) {
                        Context context = handler.context;
                        String packageName = context.getPackageName();
                        ArrayList records = new ArrayList();
                        // One timestamp taken before the loop stamps every record, so a batch of 3
                        // events gives 3 records with the same time.
                        long currentTimeMillis = System.currentTimeMillis();
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            HsdpEvent sample = (HsdpEvent) list.get(i);
                            records.add(new HsdpEventRecord(currentTimeMillis, sample.type, sample.data, sample.name));
                        }
                        BinderProxy proxy = (HsdpServiceProxy) client;
                        // The parcel holds the package name first and the typed record list
                        // second, and is sent with request code 5.
                        Parcel parcel = proxy.obtainRequest();
                        parcel.writeString(packageName);
                        parcel.writeTypedList(records);
                        proxy.sendRequest(parcel, 5);
                        // Events are recorded locally only after sendRequest returns without
                        // throwing.
                        EventStore.record(context, list);
                    }
                    return;
                } catch (DeadObjectException e) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", e);
                    return;
                } catch (RemoteException e) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.report", e);
                    return;
                }
        }
    }
}
