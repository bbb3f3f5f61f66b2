/*
 * Packs many unrelated small jobs into one Runnable: the kind chosen at construction picks a
 * branch of run(), and payload holds the single object that branch casts and acts on. Each branch
 * casts without checking, so a kind paired with the wrong payload type fails with a
 * ClassCastException only when run executes. Most branches make one call or clear one reference.
 * The longer ones recreate an activity through reflection below API 28, tear down banner views,
 * dispatch pause and stop lifecycle events, and load emoji font metadata in loadEmojiMetadata,
 * which reports to the loader's callback under its lock.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.view.View
import android.widget.FrameLayout

import androidx.activity.ComponentActivity

import com.ironsource.adapters.admob.banner.AdMobBannerAdapter
import com.ironsource.adapters.vungle.banner.VungleBannerAdapter
import com.ironsource.adapters.vungle.interstitial.VungleInterstitialAdapter
import com.ironsource.adapters.vungle.rewarded.VungleRewardedAdapter
import com.ironsource.adapters.yandex.banner.YandexBannerAdapter
import com.ironsource.sdk.controller.ControllerActivity
import com.unity3d.ads.UnityAdsError
import com.vungle.ads.FullscreenAd
import com.vungle.ads.InterstitialAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.VungleBannerView
import com.yandex.mobile.ads.banner.BannerAdView

import io.appmetrica.analytics.impl.B0
import io.appmetrica.analytics.impl.Ib

import java.lang.reflect.Method
import java.nio.MappedByteBuffer
import java.util.HashSet

import org.json.JSONObject

/**
 * kind 0 to 28 selects a named branch; any other value falls through to the else branch, which
 * treats payload as ads_mobile_sdk.a72.
 */
class TaskRunner(
    val kind: Int,
    val payload: Any?
) : Runnable {

    /**
     * Always builds kind 8, so run() completes target with null; owner is not kept.
     */
    constructor(target: CompletionTarget, owner: CompletionOwner) : this(8, target)

    /**
     * Every branch returns after its work, so exactly one branch runs per call.
     */
    override fun run() {
        when (kind) {
            // Recreates the activity unless it is already finishing; on API 28 and up the
            // framework recreate() is used directly.
            0 -> {
                val activity = payload as Activity
                if (!activity.isFinishing) {
                    val handler: Handler = ActivityRecreator.mainHandler
                    val relaunchMethod: Method? = ActivityRecreator.relaunchMethod
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // done marks that the reflective path finished, so the plain recreate() at
                        // the end is skipped.
                        var done = false
                        // Below API 28 the activity is relaunched through reflection when the hidden members are available
                        if ((sdkInt != 26 && sdkInt != 27 || relaunchMethod != null) && (ActivityRecreator.stopMethod != null || ActivityRecreator.legacyStopMethod != null)) {
                            // On API 26 and 27 the relaunch method is required; other levels below
                            // 28 need only one of the two stop methods. Example: sdkInt 27 with
                            // relaunchMethod null goes straight to the plain recreate().
                            try {
                                // A null token or main thread, or any exception thrown by
                                // reflection, drops through to the plain recreate() at the end.
                                val token = ActivityRecreator.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = ActivityRecreator.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application: Application = activity.application
                                        // The watcher is registered before the recreate starts, so
                                        // it sees the activity's lifecycle callbacks during the
                                        // recreation.
                                        val watcher = RecreateWatcher(activity)
                                        application.registerActivityLifecycleCallbacks(watcher)
                                        // Posted on the main handler, so this BoundTask runs after
                                        // the current message, not inline.
                                        handler.post(BoundTask(watcher, 1, token))
                                        // useRelaunch is 1 only on API 26 and 27; other levels
                                        // below 28 still call recreate() here, with the watcher
                                        // registered.
                                        val useRelaunch = if (sdkInt != 26 && sdkInt != 27) 0 else 1
                                        try {
                                            if (useRelaunch != 0) {
                                                // The token is followed by nulls, a zero int and
                                                // three FALSE flags, in the order the reflected
                                                // method expects.
                                                relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                            } else {
                                                activity.recreate()
                                            }
                                            done = true
                                        } catch (e: Throwable) {
                                            // The same task posted on success is posted before
                                            // rethrowing, so the watcher is handled on both paths;
                                            // the outer catch then falls back to recreate().
                                            handler.post(LinkedTask(application, 2, watcher))
                                            throw e
                                        }
                                        if (done) {
                                            // Because it is posted after the BoundTask on the same
                                            // handler, this task runs after it.
                                            handler.post(LinkedTask(application, 2, watcher))
                                            return
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                // fall back to a plain recreate below
                            }
                        }
                        // Reached when the reflective path is unavailable or has failed.
                        activity.recreate()
                    }
                }
                return
            }
            // The ad view is taken and the field nulled before removeAllViews and detach, so those
            // steps act on a layout that no longer holds it.
            1 -> {
                val adapter = payload as AdMobBannerAdapter
                try {
                    val layout = adapter.d
                    if (layout != null) {
                        val adView = layout.adView
                        layout.adView = null
                        layout.removeAllViews()
                        // Without an ad view the layout is reset; otherwise only its pending
                        // request is cleared.
                        if (adView == null) {
                            layout.resetState()
                        } else {
                            layout.pendingRequest = null
                        }
                        layout.detach()
                        adView?.destroy()
                    }
                    // adapter.d is cleared even when the layout was already null.
                    adapter.d = null
                } catch (e: Exception) {
                    // Exceptions are logged with their message and not rethrown, so a failed
                    // teardown never reaches the caller of run().
                    val args = arrayOfNulls<Any>(1)
                    val tag = LogTag.ADAPTER_API
                    args[0] = e.message
                    AdapterLogger.logFormat(args, 1, "destroy exception - %s", tag)
                }
                return
            }
            2 -> {
                // Adds a new RevenueDataListener while holding the registry's monitor, then
                // reports the enabled event. Each run adds a fresh instance.
                val reporter = payload as AdQualityReporter
                val registry = ListenerRegistry.getInstance()
                val listener = RevenueDataListener()
                synchronized(registry) {
                    (registry.listeners as HashSet<Any>).add(listener)
                }
                ProviderHelper.reportEvent(EventType.TROUBLESHOOTING_AD_QUALITY_REVENUE_DATA_REPORTING_ENABLED_EVENT)
                return
            }
            3 -> {
                (payload as B0).o()
                return
            }
            4 -> {
                (payload as ComponentActivity).invalidateMenu()
                return
            }
            5 -> {
                // Runs holder.d at most once: it is cleared after running, so a later run finds
                // null and does nothing.
                val holder = payload as androidx.activity.a
                val pending = holder.d
                if (pending != null) {
                    pending.run()
                    holder.d = null
                }
                return
            }
            6 -> {
                QueuedJob.runJob(payload as QueuedJob)
                return
            }
            7 -> {
                // Skips activities that are finishing; otherwise clears s before calling i().
                val activity = payload as ControllerActivity
                if (!activity.isFinishing) {
                    activity.s = false
                    activity.i()
                }
                return
            }
            8 -> {
                (payload as CompletionTarget).complete(null)
                return
            }
            9 -> {
                loadEmojiMetadata()
                return
            }
            // Completes only when the observer group is empty; any element makes it throw the
            // error built from the iterator.
            10 -> {
                val iterator = (payload as ObserverGroup).observers.iterator()
                if (iterator.hasNext()) {
                    throw IterationErrors.unexpectedItem(iterator)
                }
                return
            }
            11 -> {
                Ib.a(payload as Ib)
                return
            }
            // Puts the class name under ext1 in a new event JSON and sends it as tracked event
            // 80003 through the shared event sink.
            12 -> {
                val cls = payload as Class<*>
                val event: JSONObject = EventJsonFactory.create(1, false)
                event.put("ext1", cls.name)
                val trackedEvent = TrackedEvent(event, 80003)
                SharedServices.get().eventSink().send(trackedEvent)
                return
            }
            13 -> {
                (payload as PendingInvocation).invoke()
                return
            }
            14 -> {
                // Only the cast happens, so a payload of another type still throws.
                payload as NoOpTarget
                return
            }
            15 -> {
                (payload as FlushTarget).flush()
                return
            }
            // ON_PAUSE goes out when nothing is resumed, and ON_STOP only when nothing is started
            // and pause was already dispatched, so pause always comes before stop. Example:
            // resumedCount 0 and startedCount 0 send both, in that order; resumedCount 0 and
            // startedCount 1 send only ON_PAUSE.
            16 -> {
                val tracker = payload as ProcessLifecycleTracker
                val registry = tracker.registry
                if (tracker.resumedCount == 0) {
                    tracker.pauseDispatched = true
                    registry.c(LifecycleEvent.ON_PAUSE)
                }
                if (tracker.startedCount == 0 && tracker.pauseDispatched) {
                    registry.c(LifecycleEvent.ON_STOP)
                    tracker.stopDispatched = true
                }
                return
            }
            17 -> {
                // Acts only when the current phase is a TargetPhase; the mode passed is 5 when the
                // controller already sits on the target node, otherwise 3.
                val controller = payload as PhaseController
                val phase = controller.currentPhase as Phase?
                if (phase is TargetPhase) {
                    val targetPhase: TargetPhase = phase
                    val current = controller.currentNode()
                    val target = targetPhase.target
                    controller.moveTo(target, current, if (current == target) 5 else 3, targetPhase)
                }
                return
            }
            18 -> {
                // Reports the not-initialized load failure, with its public error code, to the
                // callback.
                val callback = payload as UnityLoadCallback
                val number = UnityErrorCode.PUBLIC_ERROR_CODE_LOAD_NOT_INITIALIZED.number
                callback.onAdLoadFail(
                    UnityAdsError(
                        number,
                        "Unity Ads SDK ad load failed: The Unity Ads SDK is not initialized. Initialize the SDK before loading ads."
                    )
                )
                return
            }
            19 -> {
                // finishAd runs only when a view exists; the field is cleared either way.
                val adapter = payload as VungleBannerAdapter
                val bannerView: VungleBannerView? = adapter.e
                bannerView?.finishAd()
                adapter.e = null
                return
            }
            20 -> {
                // Plays only when an ad has been set; otherwise does nothing.
                val ad: InterstitialAd? = (payload as VungleInterstitialAdapter).e
                if (ad != null) {
                    ad.play()
                }
                return
            }
            21 -> {
                // Plays only when an ad has been set; otherwise does nothing.
                val ad: RewardedAd? = (payload as VungleRewardedAdapter).e
                if (ad != null) {
                    ad.play()
                }
                return
            }
            22 -> {
                (payload as SdkCoordinator).update(true)
                return
            }
            23 -> {
                (payload as ads_mobile_sdk.sa).onSuccess(ResultStatus(7))
                return
            }
            24 -> {
                val metadata = payload as EmojiMetadata
                (metadata.scheduler as TaskScheduler).schedule(ScheduledTask(17, metadata))
                return
            }
            25 -> {
                (payload as ErrorListener).onError(SdkError(2050, "An unknown error has occurred"))
                return
            }
            26 -> {
                // Turns the details into an SdkError and hands it to the coordinator through a
                // DispatchTask of kind 16 on the UiThreadExecutor, not on the current thread.
                val details = payload as ErrorDetails
                val coordinator = SdkCoordinator.instance.value as SdkCoordinator
                val code = details.code
                val message = details.message
                val error = SdkError(code, message)
                val task = DispatchTask(coordinator, 16, error)
                UiThreadExecutor.getInstance().execute(task)
                return
            }
            27 -> {
                // Wraps the callback in a CallbackBridge and runs it with the coordinator as a
                // DispatchTask of kind 14 on the UiThreadExecutor.
                val callback = payload as AdCallback
                val bridge = CallbackBridge(callback)
                val coordinator = SdkCoordinator.instance.value as SdkCoordinator
                val task = DispatchTask(bridge, 14, coordinator)
                UiThreadExecutor.getInstance().execute(task)
                return
            }
            28 -> {
                // The listener is detached before destroy, so the old view no longer calls back
                // into it; both steps re-read adapter.e, which is then cleared.
                val adapter = payload as YandexBannerAdapter
                val bannerView: BannerAdView? = adapter.e
                bannerView?.setBannerAdEventListener(null)
                val currentView: BannerAdView? = adapter.e
                currentView?.destroy()
                adapter.e = null
                return
            }
            else -> {
                // Holding the overlay's lock, and only while its d flag is false and container b
                // has a context, lazily creates a full-width, zero-height View. It adds that view
                // to b unless b is already its parent, so repeated runs reuse the one view and
                // never add it twice.
                val overlay = payload as ads_mobile_sdk.a72
                synchronized(overlay) {
                    if (!overlay.d.get()) {
                        val context: Context? = overlay.b.context
                        if (context != null) {
                            if (overlay.e == null) {
                                val view = View(context)
                                view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0)
                                overlay.e = view
                            }
                            val container = overlay.b
                            val spacer: View? = overlay.e
                            if (container != (spacer?.parent)) {
                                overlay.b.addView(overlay.e)
                            }
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Returns at once if loader.callback is already null. Otherwise it fetches the font, builds a
     * Typeface and a metadata repository from the mapped font file, and reports the result or any
     * failure to the callback under loader.lock. cleanUp is called on both outcomes.
     */
    private fun loadEmojiMetadata() {
        val loader = payload as FontMetadataLoader
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        var error: Throwable
        try {
            val font = loader.fetchFonts()
            // Any non-zero result code, 2 included, ends in onFailed with the code in the message.
            if (font.resultCode == 2) {
                synchronized(loader.lock) {}
            }
            if (font.resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. (" + font.resultCode + ")")
            }
            // Each inner try ends its own trace section before rethrowing, so the outer catch
            // closes only the buildTypeface section and begin and end stay balanced.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            val metadata: EmojiMetadata
            try {
                val context = loader.context
                val fonts = arrayOf(font)
                TraceSections.begin("TypefaceCompat.createFromFontInfo")
                val typeface: Typeface?
                try {
                    typeface = TypefaceHolder.impl.createFromFontInfo(context, fonts, 0)
                } catch (e: Throwable) {
                    Trace.endSection()
                    throw e
                }
                Trace.endSection()
                // The mapped buffer and the typeface are both required; if either is missing, the
                // load fails.
                val buffer: MappedByteBuffer? = FontFiles.mapFile(loader.context, font.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                try {
                    metadata = EmojiMetadata(typeface, MetadataParser.parse(buffer))
                } catch (e: Throwable) {
                    Trace.endSection()
                    throw e
                }
                Trace.endSection()
            } catch (e: Throwable) {
                // closes the buildTypeface section before reporting the failure
                Trace.endSection()
                throw e
            }
            Trace.endSection()
            // The callback is read again under the lock; if it is null by now, the loaded metadata
            // is dropped.
            synchronized(loader.lock) {
                val callback = loader.callback
                if (callback != null) {
                    callback.onLoaded(metadata)
                }
            }
            loader.cleanUp()
            return
        } catch (e: Throwable) {
            // Every failure, including the RuntimeExceptions thrown above, is routed to onFailed.
            error = e
        }
        synchronized(loader.lock) {
            val callback = loader.callback
            if (callback != null) {
                callback.onFailed(error)
            }
        }
        loader.cleanUp()
    }
}
