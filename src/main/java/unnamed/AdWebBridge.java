/*
 * Adapts one object to many unrelated roles: each instance holds a role number and an untyped
 * delegate, and most methods cast that delegate to the type they need, so calling a method on an
 * instance built for another role throws ClassCastException. The ad-view methods share a
 * synchronized map from adViewId to view handle, which the single-argument constructor creates for
 * every role except 5 and which getInstance uses. Those methods reject empty ids and report
 * unknown ones instead of throwing. Other roles forward to menu views, platform content info,
 * fragment permission results, HTTP response handling, cipher provider choice, event reporting,
 * result dispatch and timers.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.ClipData;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public class AdWebBridge implements MenuItemCallback, SubscriptionSource, ItemSource, ResultCallback, InstanceProvider,
        ResettableComponent, ContentInfoWrapper, UserMessagingPlatform.OnConsentFormLoadFailureListener,
        ResponseHandler, MessageFactory
{
    /**
     * Holds the shared map-backed instance; getInstance fills it on the first call.
     */
    public static AdWebBridge instance;

    /**
     * The caller must pass a delegate whose class matches the methods that will be called on this
     * instance.
     */
    public AdWebBridge(int type, Object delegate)
    {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Builds the role-4 wrapper; a null ContentInfo throws NullPointerException before any field
     * is set.
     */
    public AdWebBridge(ContentInfo contentInfo) {
        this.type = 4;
        Objects.requireNonNull(contentInfo);
        this.delegate = contentInfo;
    }

    /**
     * Shared role-1 instances, each wrapping a different factory; the integer arguments go to
     * those factories unchanged.
     */
    public static final AdWebBridge pageFactory = new AdWebBridge(1, new PageFactoryImpl(24));
    public static final AdWebBridge dataFactory = new AdWebBridge(1, new DataFactoryImpl(25));
    public static final AdWebBridge listenerSet = new AdWebBridge(1, new PageFactoryImpl(25));
    public static final AdWebBridge eventFactory = new AdWebBridge(1, new EventFactoryImpl());
    public static final AdWebBridge frameFactory = new AdWebBridge(1, new FrameFactoryImpl(25));
    public static final AdWebBridge sessionFactory = new AdWebBridge(1, new SessionFactoryImpl(24));

    // Selects which role this instance plays; the delegate's type depends on it
    public final int type;
    /**
     * Untyped so one class can serve every role; each method casts it, so it must match how the
     * instance was built.
     */
    public final Object delegate;

    /**
     * Role 5 gets a lazily built insets listener, used by applySafeAreaInsets; every other role
     * gets a synchronized map, used by the ad-view methods.
     */
    public AdWebBridge(int type) {
        this.type = type;
        switch (this.type) {
            case 5:
                this.delegate = new LazyValue(new InsetsListenerSupplier(5));
                return;
            default:
                this.delegate = Collections.synchronizedMap(new HashMap());
                return;
        }
    }

    /**
     * Synchronized so concurrent first calls still create a single role-0, map-backed instance.
     */
    public static synchronized AdWebBridge getInstance() {
        AdWebBridge adWebBridge = instance;
        if (adWebBridge == null) {
            adWebBridge = new AdWebBridge(0);
            instance = adWebBridge;
        }
        return adWebBridge;
    }

    /**
     * The size is a JSON string nested inside the request, so it is parsed a second time. Width
     * and height go through toString and parseInt, so numbers and numeric strings both work: an
     * adSize of {"width":320,"height":50,"label":"x"} gives AdViewSize(320, 50, "x"). Any failure,
     * such as a missing key or a non-numeric width, is reported and a default AdViewSize is
     * returned instead of throwing.
     */
    public static AdViewSize parseAdSize(JSONObject jSONObject) {
        try {
            JSONObject jSONObject2 = new JSONObject(jSONObject.getString("adSize"));
            return new AdViewSize(Integer.parseInt(jSONObject2.get("width").toString()), Integer.parseInt(jSONObject2.get("height").toString()),
                    jSONObject2.get("label").toString());
        } catch (Exception e) {
            CrashReporter.shared.report(e);
            return new AdViewSize();
        }
    }

    // Tries the preferred security providers in order, falling back to the default one
    public Object getCipherWithProvider(String algorithm) throws GeneralSecurityException {
        Iterable providers;
        CryptoEngineFactory factory = (CryptoEngineFactory) this.delegate;
        // In FIPS-only mode three named providers are candidates; any that are not installed are
        // skipped.
        if (FipsPolicy.useOnlyFips()) {
            String[] strArr = {"AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt"};
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < 3; i++) {
                Provider provider = Security.getProvider(strArr[i]);
                if (provider != null) {
                    arrayList.add(provider);
                }
            }
            providers = arrayList;
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            String[] strArr2 = {"AndroidOpenSSL", "GmsCore_OpenSSL"};
            ArrayList arrayList2 = new ArrayList();
            for (int i2 = 0; i2 < 2; i2++) {
                Provider provider2 = Security.getProvider(strArr2[i2]);
                if (provider2 != null) {
                    arrayList2.add(provider2);
                }
            }
            providers = arrayList2;
        } else {
            // On a VM whose vendor is not the Android Project no named provider is tried, so
            // control goes straight to the final create call.
            providers = Collections.EMPTY_LIST;
        }
        // Only the first failure is kept, so it becomes the cause of the FIPS error.
        GeneralSecurityException generalSecurityException = null;
        Iterator it = providers.iterator();
        while (it.hasNext()) {
            try {
                return factory.create(algorithm, (Provider) it.next());
            } catch (GeneralSecurityException e) {
                if (generalSecurityException == null) {
                    generalSecurityException = e;
                }
            }
        }
        // FIPS mode never falls back: it throws with the first provider error, or with a null
        // cause when none of the providers was installed.
        if (FipsPolicy.useOnlyFips()) {
            throw new GeneralSecurityException("No good Provider found.", generalSecurityException);
        }
        // Outside FIPS mode, failures on the listed providers are dropped and one last attempt is
        // made with a null provider.
        return factory.create(algorithm, null);
    }

    /**
     * Returns a zeroed rectangle object plus a noOutputDevice flag.
     */
    public JSONObject buildDeviceStatus(View view) {
        JSONObject status = JsonGeometry.rect(0, 0, 0, 0);
        UiModeManager uiModeManager = DeviceModeHolder.uiModeManager;
        // Mode 2 is the default; only a UiModeManager reporting UI_MODE_TYPE_TELEVISION (4) swaps
        // in the TV output mode.
        int outputMode = 2;
        int currentModeType;
        if (uiModeManager != null && (currentModeType = uiModeManager.getCurrentModeType()) != 1 && currentModeType == 4) {
            outputMode = CoroutineIntrinsics.tvOutputMode;
        }
        // The mode's ordinal is looked up in the switch map, and a mapped value of 1 sets the
        // flag.
        boolean noOutputDevice = OutputModeSwitchMap.values[IntEnums.ordinal(outputMode)] == 1;
        try {
            status.put("noOutputDevice", noOutputDevice);
        } catch (JSONException e) {
            // A put failure is only logged; the status is still returned, without the flag.
            Log.e("OMIDLIB", "Error with setting output device status", e);
        }
        return status;
    }


    /**
     * Requires a delegate that implements the WebView settings boundary interface.
     */
    public void disableFavicons() {
        ((WebSettingsBoundaryInterface) this.delegate).setDownloadFaviconsEnabled(false);
    }

    @Override
    public void unregister(TrackedItem item) {
        // The item becomes current and leaves the pending list before update runs, so the
        // tracker's state has already changed when update is called.
        ItemTracker tracker = (ItemTracker) this.delegate;
        tracker.current = item;
        tracker.pending.remove(item);
        tracker.update(TrackerState.CHANGED);
    }

    @Override
    public MessageSchemaInfo createMessage(Class cls) {
        // Tries the two factories in array order and uses the first whose canCreate accepts the
        // class. If neither does, ErrorHelper.fail is called, and null is returned should that
        // call return.
        for (int i = 0; i < 2; i++) {
            MessageFactory factory = ((MessageFactory[])this.delegate)[i];
            if (factory.canCreate(cls)) {
                return factory.createMessage(cls);
            }
        }
        ErrorHelper.fail("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    /**
     * Subscriptions and removals both go to the registry held by the forwarding host.
     */
    @Override
    public void subscribe(Subscriber subscriber) {
        ((ListenerRegistry) ((ForwardingHost) this.delegate).registry).subscribe(subscriber);
    }

    @Override
    public void unsubscribe(SubscriberHandle handle) {
        ((ListenerRegistry) ((ForwardingHost) this.delegate).registry).unsubscribe(handle);
    }

    @Override
    public boolean canCreate(Class cls) {
        // True when either of the two factories accepts the class, so it agrees with which classes
        // createMessage can build.
        for (int i = 0; i < 2; i++) {
            if (((MessageFactory[])this.delegate)[i].canCreate(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMenuDismissed(MenuModel menu) {
        // Dismissal is passed on only when the menu view has a callback set; otherwise it is
        // ignored.
        MenuStateCallback callback = ((ActionMenuView) this.delegate).w;
        if (callback != null) {
            callback.onMenuDismissed(menu);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // Returns false when the menu view has no click handler; otherwise the handler is cast to
        // ToolbarItemClickHandler and the answer comes from its toolbar.
        ItemClickHandler clickHandler = ((ActionMenuView) this.delegate).B;
        return clickHandler != null && ((Toolbar) ((ToolbarItemClickHandler) clickHandler).toolbar).I.a();
    }

    @Override
    public int getSource() {
        // These accessors require a role-4 instance and read straight from the wrapped platform
        // ContentInfo.
        return ((ContentInfo) this.delegate).getSource();
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public int getType() {
        // Reports 4 whatever this.type holds.
        return 4;
    }

    @Override
    public String toString() {
        // Only role-4 instances print the wrapped ContentInfo; all others use the default Object
        // format.
        if (this.type != 4) {
            return super.toString();
        }
        return "ContentInfoCompat{" + ((ContentInfo) this.delegate) + "}";
    }

    /**
     * Gives null for an empty or unknown id; a null id throws NullPointerException on isEmpty.
     */
    public AdViewHandle getAdView(String adViewId) {
        Map adViewMap = (Map) delegate;
        return (!adViewId.isEmpty() && adViewMap.containsKey(adViewId)) ? (AdViewHandle) adViewMap.get(adViewId) : null ;
    }

    /**
     * Registers and loads a new ad view. Empty ids and ids already in the map are reported and
     * ignored rather than thrown.
     */
    public void loadAdView(AdJsBridge adJsBridge, JSONObject jSONObject, Context context, String baseUrl, String threadStart) throws Exception {
        String adViewId = jSONObject.getString("adViewId");
        if(adViewId.isEmpty()) {
            DebugLog.log("C8", "loadWithUrl fail - adViewId is empty");
            ErrorEvents.report("adViewId is empty");
            return;
        }
        // The default size stays in place if parsing throws.
        AdViewSize adSize = new AdViewSize();
        try {
            adSize = parseAdSize(jSONObject);
        } catch (Exception e) {
            CrashReporter.shared.report(e);
            SdkLog.INTERNAL.error(e.toString());
        }
        Map adViewMap = (Map) delegate;
        if(adViewMap.containsKey(adViewId)) {
            DebugLog.log("C8", "sendMessageToAd fail - collection already contain adViewId");
            ErrorEvents.report("collection already contain adViewId");
            return;
        }
        // Device info is set before the load task is posted, so the task sees it.
        WebAdView adView = new WebAdView(adJsBridge, context, adViewId, adSize);
        adView.deviceInfo = DeviceInfo.fromContext(context);
        int delay = 0;
        Handler handler = UiThread.handler;
        // A zero delay still runs the load later, on the UI handler's thread, and not within this
        // call.
        handler.postDelayed(new AdViewTask(adView, baseUrl, jSONObject, threadStart), delay);
        // Without shouldCreateContainer the view is registered at once; with it, the map is not
        // updated here, and a second task gets this bridge, the view and the id.
        boolean create = jSONObject.optBoolean("shouldCreateContainer");
        if(create) {
            handler.postDelayed(new AdViewTask(this, adView, context, adViewId), 0);
            return;
        } else {
            adViewMap.put(adViewId, adView);
            return;
        }
    }

    public void sendMessageToAd(JSONObject jSONObject, String threadStart, String failName) throws Exception {
        Map adViewMap = (Map) delegate;
        // The id sits inside the "params" value, which is itself a JSON string; the whole message
        // is passed on to the view.
        String adViewId = new JSONObject(jSONObject.getString("params")).getString("adViewId");
        if(adViewId.isEmpty()) {
            DebugLog.log("C8", "sendMessageToAd fail - adViewId is empty");
            ErrorEvents.report("adViewId is empty");
            return;
        }
        if(adViewMap.containsKey(adViewId)) {
            AdViewHandle adView = (AdViewHandle)adViewMap.get(adViewId);
            // An id mapped to null is ignored without a report; only a missing id is reported.
            if(adView != null)
                adView.sendMessage(jSONObject, threadStart, failName);
            return;
        }
        DebugLog.log("C8", "sendMessageToAd fail - collection does not contain adViewId");
        ErrorEvents.report("collection does not contain adViewId");
    }

    /**
     * Unlike destroyAdView, this keeps the map entry and only forwards the request to the view's
     * handleRequest.
     */
    public void removeAdView(JSONObject jSONObject, String threadStart, String failName) throws Exception {
        Map adViewMap = (Map) delegate;
        String adViewId = jSONObject.getString("adViewId");
        if(adViewId.isEmpty()) {
            DebugLog.log("C8", "removeAdView fail - adViewId is empty");
            ErrorEvents.report("adViewId is empty");
            return;
        }
        if(adViewMap.containsKey(adViewId)) {
            AdViewHandle adView = (AdViewHandle)adViewMap.get(adViewId);
            if(adView != null)
                adView.handleRequest(jSONObject, threadStart, failName);
            return;
        }
        DebugLog.log("C8", "removeAdView fail - collection does not contain adViewId");
        ErrorEvents.report("collection does not contain adViewId");
    }

    /**
     * Builds the reward event payload; placement and reason are added only when they are non-null.
     */
    public void sendRewardEvent(LevelPlayReward levelPlayReward, String adViewId, String reason) {
        HashMap hashMap = new HashMap();
        hashMap.put("rewardName", levelPlayReward.getName());
        hashMap.put("rewardAmount", levelPlayReward.getAmount());
        if(adViewId != null)
            hashMap.put("placement", adViewId);
        if(reason != null)
            hashMap.put("reason", reason);
        ((EventReporter)delegate).report(EventType.OPERATIONAL_GET_REWARD, hashMap);
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.delegate;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Turns a permission-to-granted map into the arrays Fragment expects. Keys and values come
        // from the same unchanged map, so their indexes line up. For example {CAMERA=true,
        // CONTACTS=false} gives grantResults [0, -1].
        Map map = (Map) obj;
        FragmentRegistry registry = (FragmentRegistry)this.delegate;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList granted = new ArrayList(map.values());
        int[] grantResults = new int[granted.size()];
        for (int i = 0; i < granted.size(); i++) {
            grantResults[i] = ((Boolean) granted.get(i)).booleanValue()
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Results are matched to requests first in, first out; with no request pending, the result
        // is logged and dropped.
        PermissionRequestRecord request = (PermissionRequestRecord) registry.pendingPermissionRequests.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String fragmentWho = request.fragmentWho;
        // The request is already removed, so a result for a fragment that cannot be found is lost
        // after the warning.
        Fragment fragment = registry.fragmentStore.findByWho(fragmentWho);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + fragmentWho);
            return;
        }
        fragment.onRequestPermissionsResult(request.requestCode, permissions, grantResults);
    }

    @Override
    public void onResetNeeded() {
    }

    @Override
    public void onResponseStarted() {
        try {
            HttpRequestJob request = (HttpRequestJob) this.delegate;
            HttpURLConnection httpURLConnection = request.connection;
            RequestCallbackDispatcher dispatcher = request.callback;
            // Nothing happens until a connection exists.
            if (httpURLConnection == null) {
                return;
            }
            ArrayList headers = new ArrayList();
            int i = 0;
            String negotiatedProtocol = "http/1.1";
            // Walks header keys by index until the first null key.
            while (true) {
                String headerFieldKey = request.connection.getHeaderFieldKey(i);
                if (headerFieldKey == null) {
                    break;
                }
                // The X-Android-Selected-Transport value becomes the protocol, defaulting to
                // http/1.1; every header whose name starts with X-Android is left out of the list.
                if ("X-Android-Selected-Transport".equalsIgnoreCase(headerFieldKey)) {
                    negotiatedProtocol = request.connection.getHeaderField(i);
                }
                if (!headerFieldKey.startsWith("X-Android")) {
                    headers.add(new AbstractMap.SimpleEntry(headerFieldKey, request.connection.getHeaderField(i)));
                }
                i++;
            }
            int responseCode = request.connection.getResponseCode();
            HttpResponseInfo responseInfo = new HttpResponseInfo(new ArrayList(request.urlChain), responseCode, request.connection.getResponseMessage(), Collections.unmodifiableList(headers), negotiatedProtocol);
            // A 3xx response with a Location header moves the request to redirect handling, using
            // the first location, and returns before responseInfo is set. A 3xx without one goes
            // on as a normal response.
            if (responseCode >= 300 && responseCode < 400) {
                List locations = (List) responseInfo.headers.getAsMap().get("location");
                if (locations != null) {
                    request.transitionState(1, 2, new RedirectTask(1, request, (String) locations.get(0), responseInfo));
                    return;
                }
            }
            // The response info is stored and the upload provider is closed before the body stream
            // is opened.
            request.responseInfo = responseInfo;
            request.closeUploadProvider();
            HttpURLConnection connection = request.connection;
            // A code of 400 or more reads the error stream, which may be absent and then leaves
            // the channel null. A FileInputStream uses its own channel; any other stream is
            // wrapped.
            if (responseCode >= 400) {
                InputStream errorStream = connection.getErrorStream();
                request.responseChannel = errorStream == null ? null
                        : errorStream instanceof FileInputStream ? ((FileInputStream) errorStream).getChannel()
                        : new InputStreamChannel(errorStream);
                // getClass throws NullPointerException here if no dispatcher is set.
                dispatcher.getClass();
                dispatcher.execute(new ResponseStartedTask(dispatcher), "onResponseStarted");
            } else {
                InputStream inputStream = connection.getInputStream();
                request.responseChannel = inputStream instanceof FileInputStream ? ((FileInputStream) inputStream).getChannel() : new InputStreamChannel(inputStream);
                dispatcher.getClass();
                dispatcher.execute(new ResponseStartedTask(dispatcher), "onResponseStarted");
            }
        } catch (Throwable thrown) {
            // Any throwable, including checked IOExceptions from the connection, propagates
            // unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    @Override
    public TrackedItem getNextItem() {
        // The next item is always the tracker's item at index 0.
        return ((ItemTracker) this.delegate).itemAt(0);
    }

    /**
     * A form load failure is handled as a dismissal carrying the same FormError.
     */
    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        ((ConsentForm.OnConsentFormDismissedListener) this.delegate).onConsentFormDismissed(formError);
    }

    @Override
    public Object get() {
        // Builds a new database helper on each call, using the context from the provider.
        Context context = (Context)((ContextProvider)this.delegate).get();
        return new EventDatabaseHelper(context, "com.google.android.datatransport.events", EventDatabaseHelper.schemaVersion);
    }

    /**
     * Sends the floor under key ext1 as text: 1.5 becomes "flooring=1.5".
     */
    public void sendFlooring(double flooring) {
        Map arguments = Collections.singletonMap("ext1", "flooring=" + flooring);
        Objects.requireNonNull(arguments);
        EventReporter reporter = (EventReporter)this.delegate;
        reporter.report(EventType.OPERATIONAL_SET_CONFIGURATIONS, arguments);
    }

    public void performWebViewAction(JSONObject jSONObject, String threadStart, String failName) throws Exception {
        Map adViewMap = (Map) delegate;
        String adViewId = jSONObject.getString("adViewId");
        if(adViewId.isEmpty()) {
            DebugLog.log("C8", "performWebViewAction fail - adViewId is empty");
            ErrorEvents.report("adViewId is empty");
            return;
        }
        if(adViewMap.containsKey(adViewId)) {
            AdViewHandle adView = (AdViewHandle)adViewMap.get(adViewId);
            // A missing actionName throws JSONException to the caller, but only once the id is
            // known.
            String actionName = jSONObject.getString("actionName");
            if (adView != null) {
                adView.performAction(actionName, threadStart, failName);
            }
            return;
        }
        DebugLog.log("C8", "performWebViewAction fail - collection does not contain adViewId");
        ErrorEvents.report("collection does not contain adViewId");
    }

    public void destroyAdView(JSONObject jSONObject, String threadStart, String failName) throws Exception {
        Map adViewMap = (Map) delegate;
        String adViewId = jSONObject.getString("adViewId");
        if(adViewId.isEmpty()) {
            DebugLog.log("C8", "removeAdView fail - adViewId is empty");
            ErrorEvents.report("adViewId is empty");
            return;
        }
        if(adViewMap.containsKey(adViewId)) {
            AdViewHandle adView = (AdViewHandle)adViewMap.get(adViewId);
            // The entry is removed before destroy runs, so later calls with this id report it as
            // missing.
            adViewMap.remove(adViewId);
            if(adView != null)
                adView.destroy(threadStart, failName);
            return;
        }
        DebugLog.log("C8", "removeAdView fail - collection does not contain adViewId");
        ErrorEvents.report("collection does not contain adViewId");
    }

    public void sendResult(JSONObject jsonObject, String message, boolean success) {
        try {
            // The message is stored under "success" or "fail": success=false with "timeout" adds
            // "fail":"timeout". If that put throws, the error is reported and nothing is
            // dispatched.
            jsonObject.put(success ? "success" : "fail", message);
        } catch(JSONException e) {
            CrashReporter.shared.report(e);
            SdkLog.INTERNAL.error(e.toString());
            return;
        }
        ResultDispatcher.dispatch(((ResultChannel)delegate).receiver, jsonObject.toString(), success, null, null);
    }

    public void reportResult(boolean success, String message, JsonParams params) {
        // Same result format as sendResult, built on JsonParams and with no error handling.
        params.put(success ? "success" : "fail", message);
        ResultDispatcher.dispatch(((ResultChannel)delegate).receiver, params.toString(), success, null, null);
    }

    // Replaces any running timer with a new one that fires after the configured delay
    public void scheduleTimer(TimeoutListener listener) {
        TimeoutTimer timeoutTimer = (TimeoutTimer)delegate;
        TimeoutCallback callback = new TimeoutCallback(listener);
        // A delay of zero or less schedules nothing and leaves both the old timer and the old
        // callback in place.
        if(timeoutTimer.delayMs <= 0)
            return;
        // The callback is replaced before the new timer starts, so the new timer's task runs with
        // it.
        timeoutTimer.callback = callback;
        // The old timer is cancelled under the lock, so only one timer is kept.
        synchronized(timeoutTimer.lock) {
            Timer timer = (Timer)timeoutTimer.timer;
            if(timer != null) {
                timer.cancel();
                timeoutTimer.timer = null;
            }
        }
        synchronized(timeoutTimer.lock) {
            Timer timer2 = new Timer();
            timeoutTimer.timer = timer2;
            // Fires once, delayMs milliseconds after scheduling.
            timer2.schedule(new TimeoutTask(timeoutTimer), timeoutTimer.delayMs);
        }
    }

    public void applySafeAreaInsets(RelativeLayout view, Integer colors) {
        // Needs a view, an API 35 or later device, an app targeting 35 or later, and the
        // applySafeAreaInsets feature flag; otherwise nothing is changed.
        if(view == null || Build.VERSION.SDK_INT < 35 || view.getContext().getApplicationInfo().targetSdkVersion < 35)
            return;
        try {
            boolean enabled = SdkConfigManager.getInstance().getConfig().getFeatures().optBoolean("applySafeAreaInsets", false);
            if(!enabled)
                return;
            if(colors != null) {
                // A null colors value leaves the background as it is.
                view.setBackground(new InsetsBackgroundDrawable(view, colors));
            }
            // The listener comes from the LazyValue delegate, so this needs a role-5 instance.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) ((LazyValue) delegate).getValue());
            // Asks for insets at once so the listener runs without waiting for the next layout
            // change.
            view.requestApplyInsets();
        } catch(Exception e) {
            CrashReporter.shared.report(e);
            SdkLog.INTERNAL.error(e.toString());
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so checked exceptions pass without
        // a throws clause. The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
