/*
 * One adapter class whose behavior depends on what object sits in the untyped delegate field: most
 * instance methods cast delegate to the type they need, so an instance only works for the methods
 * matching the object it was built with. The int constructor picks a delegate by code (schema
 * factories, a concurrent map, a header list, a map, the shared event reporter, a request builder,
 * or a composite info factory), while the other constructors take a given delegate, build a
 * SecureStore, or leave it null. Header methods treat an ArrayList delegate as alternating
 * name/value slots, and the ad callbacks forward to listener objects held in delegate. Static
 * helpers log analytics events and lazily create one shared background Handler.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.ads.BannerAd;
import com.unity3d.ads.BannerShowListener;
import com.unity3d.ads.UnityAdsError;
import com.vungle.ads.BaseAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.VungleError;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calling a method whose expected delegate type differs from the stored object ends in a
 * ClassCastException, so each instance is usable only through the interfaces that match its
 * delegate.
 */
public final class AdCallbackAdapter implements OnFailureListener, AdStateCallback, ContainerFactory, SplitStrategy, BannerShowListener, InterstitialAdListener, HelperFactory, ConnectionFailedListener, InstanceProvider, CheckedTask, ActivityEventListener {
    /**
     * Set by a constructor, and its runtime type decides which methods can be called. For example,
     * an ArrayList serves the header methods, and a SecureStore serves getValue, putValue and
     * deleteValue.
     */
    public Object delegate;
    /**
     * Shared instance read by logEvent, which creates it there with the no-argument constructor if
     * it is still null.
     */
    public static AdCallbackAdapter instance;
    /**
     * Created on the first call to getHandler and reused afterwards; reads and writes happen under
     * the class lock.
     */
    public static Handler handler;

    public static final GeneratedInfoFactory DEFAULT_HELPER = new GeneratedInfoFactory(1);
    public static final IndexedSchemaFactory DEFAULT_FACTORY = new IndexedSchemaFactory(26);

    /**
     * Codes not listed, for example 0 or 1, fall to the default branch, which builds a composite
     * info factory.
     */
    public AdCallbackAdapter(int type) {
        switch (type) {
            case 2:
                {
                    // Both factories are handed to the composite in this array order.
                    SchemaFactory[] factories = {SchemaFactories.GENERATED, DEFAULT_FACTORY};
                    CompositeSchemaFactory composite = new CompositeSchemaFactory(factories);
                    this.delegate = composite;
                    return;
                }
            case 6:
                this.delegate = new ConcurrentHashMap<>(16);
                return;
            case 8:
                this.delegate = new ArrayList<>(20);
                return;
            case 18:
                this.delegate = new HashMap<>();
                return;
            case 19:
                {
                    // The getClass() call throws a NullPointerException here if the services
                    // return no reporter, instead of storing null.
                    EventReporter reporter = SdkServices.getInstance().getEventReporter();
                    reporter.getClass();
                    this.delegate = reporter;
                    return;
                }
            case 25:
                this.delegate = new RequestBuilder(23);
                return;
            default:
                {
                    InfoFactory factory;
                    try {
                        // The full-descriptor factory is looked up reflectively, so this works
                        // when that protobuf class is absent; any reflection failure falls back to
                        // DEFAULT_HELPER.
                        factory = (InfoFactory) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
                                .getDeclaredMethod("getInstance", null).invoke(null, null);
                    } catch (Exception e) {
                        factory = AdCallbackAdapter.DEFAULT_HELPER;
                    }
                    // The generated-code factory comes first, followed by whichever factory was
                    // resolved above.
                    InfoFactory[] factories = {GeneratedInfoFactory.INSTANCE, factory};
                    CompositeInfoFactory composite = new CompositeInfoFactory();
                    composite.factories = factories;
                    this.delegate = composite;
                    return;
                }
        }
    }

    /**
     * Builds one analytics event map and queues its submission on the tracker's executor. Nothing
     * is queued if the tracker is missing or disabled, or if the event name is empty.
     */
    public static void logEvent(TrackedEvent eventId, HashMap extraInfo) {
        if (AdCallbackAdapter.instance == null) {
            AdCallbackAdapter.instance = new AdCallbackAdapter();
        }
        EventsTracker eventsTracker = (EventsTracker) instance.delegate;
        if (eventsTracker == null) {
            Log.d("sdk5Events", "logEvent failed eventsTracker doesn't exist");
            return;
        }
        // The event id is written into the caller's own map, so the caller sees the added eventid
        // key after this call.
        if (extraInfo != null) {
            extraInfo.put("eventid", eventId.id);
        }
        String eventName = eventId.name;
        if (!((TrackerSettings) eventsTracker.settings).enabled || eventName.isEmpty()) {
            return;
        }
        HashMap eventData = new HashMap();
        eventData.put("eventname", eventName);
        HashMap commonParams = CommonEventParams.values;
        try {
            // Keys are added in a fixed order: eventname, then common parameters, then extras. A
            // later key overwrites an earlier one, so extras win on a clash, even over eventname.
            eventData.putAll(commonParams);
        } catch (Exception e) {
            ErrorReporter.shared.report(e);
        }
        try {
            if (extraInfo != null) {
                eventData.putAll(extraInfo);
            }
        } catch (Exception e) {
            ErrorReporter.shared.report(e);
        }
        String payload;
        try {
            // The JSON wrapper names the target table; flag 2 is Base64.NO_WRAP, which keeps the
            // encoded body on one line after data=.
            payload = "data=" + Base64.encodeToString(new JSONObject()
                    .put("table", "supersonic.adunitanalytics.ad_unit_events").put("data", new JSONObject(eventData))
                    .toString().getBytes(), 2);
        } catch (JSONException e) {
            ErrorReporter.shared.report(e);
            SdkLog.INTERNAL.error(e.toString());
            // On a JSON failure the task is still submitted, but with an empty payload.
            payload = "";
        }
        ((ExecutorService) eventsTracker.executor).submit(new SubmitTask(eventsTracker, payload, 11, false));
    }

    /**
     * The first caller, under the class lock, starts a HandlerThread; every caller then gets the
     * same Handler bound to that thread's looper.
     */
    public static Handler getHandler() {
        Handler current;
        synchronized (AdCallbackAdapter.class) {
            if (AdCallbackAdapter.handler == null) {
                HandlerThread handlerThread = new HandlerThread(StringFog.decrypt("", ""));
                // The thread must be started before getLooper, which returns null for a thread
                // that is not alive.
                handlerThread.start();
                AdCallbackAdapter.handler = new Handler(handlerThread.getLooper());
            }
            current = AdCallbackAdapter.handler;
        }

        return current;
    }

    public AdCallbackAdapter() {

    }

    public AdCallbackAdapter(Object delegate) {

        this.delegate = delegate;
    }

    public AdCallbackAdapter(Context context, String str, String str2) {
        this.delegate = new SecureStore(context, str, str2);
    }


    /**
     * Puts the activity's class name into a JSON object; on a JSON failure it logs and returns the
     * empty object. The adapter argument is not read.
     */
    public static JSONObject buildActivityInfo(AdCallbackAdapter adCallbackAdapter, Activity activity) {
        JSONObject info = new JSONObject();
        try {
            info.put(StringFog.decrypt("", ""), activity.getClass().getName());
        } catch (JSONException e) {
            QualityLog.error(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        }
        return info;
    }

    @Override
    public final void onAdInfoChanged(AdapterAdListener adInfo) {
        AdStateHandler stateHandler = (AdStateHandler) this.delegate;
        AdInfoEvents adInfoEvents = stateHandler.sdk.events.adInfoEvents;
        String placementName = stateHandler.adUnit.getPlacementName();
        adInfoEvents.getClass();
        HashMap hashMap = new HashMap();
        if (!TextUtils.isEmpty(placementName)) {
            hashMap.put("placement", placementName);
        }
        ((EventDispatcher) adInfoEvents.dispatcher).dispatch(AdEventType.AD_INFO_CHANGED, hashMap);
        AdStateHandler.markCallbackHandled(stateHandler);
        AdStateListener listener = stateHandler.listener;
        if (listener != null) {
            listener.onAdInfoChanged(stateHandler, adInfo.getAdInfo());
        }
    }

    @Override
    public final void onAdDisplayed(AdapterAdListener adInfo) {
        adInfo.getClass();
        AdStateHandler stateHandler = (AdStateHandler) this.delegate;
        Number endedAt = stateHandler.showStartTime;
        Long totalTime = endedAt != null ? Long.valueOf(stateHandler.clock.now() - endedAt.longValue()) : null;
        stateHandler.sdk.events.showEvents.reportShowSuccess(totalTime != null ? totalTime.longValue() : 0L, stateHandler.adUnit.getAdUnitId(), false);
        AdStateHandler.markCallbackHandled(stateHandler);
        AdStateListener listener = stateHandler.listener;
        if (listener != null) {
            listener.onAdDisplayed(stateHandler, adInfo.getAdInfo());
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Handling is posted to the main thread as a task that holds this adapter and the
        // activity.
        MainThread.post(new ActivityStartTask(this, activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        MainThread.post(new ActivityStopTask(this, activity));
    }

    @Override
    public final Object create(ComponentSource source) {
        return ((MultiFunction) this.delegate).invoke(source);
    }

    @Override
    public final void onAdDisplayFailed(int errorCode, String errorMessage) {
        AdStateHandler stateHandler = (AdStateHandler) this.delegate;
        Number endedAt = stateHandler.showStartTime;
        Long totalTime = endedAt != null ? Long.valueOf(stateHandler.clock.now() - endedAt.longValue()) : null;
        stateHandler.sdk.events.showEvents.reportShowFailed(totalTime != null ? totalTime.longValue() : 0L, errorCode, errorMessage, stateHandler.adUnit.getAdUnitId(), false);
        AdStateListener listener = stateHandler.listener;
        if (listener != null) {
            listener.onAdDisplayFailed(stateHandler, new AdErrorInfo(errorCode, errorMessage));
        }
    }

    @Override
    public final DatabaseHelper createHelper(DataBundle configuration) {
        Context context = (Context) this.delegate;
        String databaseName = (String) configuration.label;
        EventsTracker callback = (EventsTracker) configuration.callback;
        if (callback == null) {
            Failures.fail("Must set a callback to create the configuration.");
            return null;
        }
        if (context == null) {
            Failures.fail("Must set a non-null context to create the configuration.");
            return null;
        }
        if (TextUtils.isEmpty(databaseName)) {
            Failures.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }
        DataBundle bundle = new DataBundle(context, databaseName, callback, true);
        return new FrameworkDatabaseHelper((Context) bundle.owner, (String) bundle.label, (EventsTracker) bundle.callback, bundle.flag);

    }

    @Override
    public final Iterator iterator(TextSplitter splitter, CharSequence charSequence) {
        // The returned iterator keeps this adapter, the splitter and the text.
        return new SplitIterator(this, splitter, charSequence);
    }

    /**
     * ext1 becomes "subId=<id>,name=<class>", or just "name=<class>" when subId is null; for
     * example subId "a" with String.class gives "subId=a,name=java.lang.String". reason is added
     * only when it is non-null.
     */
    public final void reportError(ReportTarget target, String subId, Class cls, String reason) {
        try {
            StringBuilder sb = new StringBuilder();
            if (subId != null) {
                sb.append("subId=" + subId + ",");

            }
            String details = sb.append("name=" + cls.getName()).toString();
            JSONObject event = EventPayloads.build(1, false);
            event.put("ext1", details);
            if (reason != null) {
                event.put("reason", reason);

            }
            ((EventReporter) this.delegate).report(new ReportEvent(event, target.type));
        } catch (Throwable th) {
            // Checked exceptions from building the JSON are rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    /**
     * Rejects nulls, then checks the name and the value before storing; addHeader itself does no
     * format checks.
     */
    public final void addValidatedHeader(String name, String value) {
        name.getClass();
        value.getClass();
        HeaderValidator.checkName(name);
        HeaderValidator.checkValue(value, name);
        addHeader(name, value);
    }

    @Override
    public final Object provide() {
        // Each call wraps the held Application in a new AppScope.
        Application application = (Application) ((AppHolder) this.delegate).application;
        return new AppScope(application);
    }

    /**
     * Splits at the colon found by StringHelper.indexOf. If there is none, a line starting with
     * ':' loses that colon and the rest becomes the value under an empty name; otherwise the whole
     * line is the value.
     */
    public final void addHeaderLine(String line) {
        int separator = StringHelper.indexOf(line, ':', 1, 4);
        if (separator != -1) {
            addHeader(line.substring(0, separator), line.substring(separator + 1));
            return;

        } else {
            if (line.charAt(0) == ':') {
                addHeader("", line.substring(1));
                return;

            }
            addHeader("", line);
            return;

        }
    }

    /**
     * Appends the name, then the value, so the list stays in alternating pairs: even indexes hold
     * names and odd indexes hold values. Only the value is trimmed; the name is stored as given.
     */
    public final void addHeader(String name, String value) {
        name.getClass();
        value.getClass();
        ArrayList headers = (ArrayList) this.delegate;
        headers.add(name);
        value = StringHelper.trim(value).toString();

        headers.add(value);
    }

    public final HeaderList buildHeaders() {
        // The array keeps the same alternating name/value layout as the list.
        return new HeaderList((String[]) ((ArrayList) this.delegate).toArray(new String[0]));
    }

    @Override
    public final void onAdClicked(BaseAd baseAd) {
        baseAd.getClass();
        SdkLog.ADAPTER_CALLBACK.verbose();
        ((FullscreenAdListener) this.delegate).reportClick();
    }

    @Override
    public final void onAdEnd(BaseAd baseAd) {
        baseAd.getClass();
        SdkLog.ADAPTER_CALLBACK.verbose();
        ((FullscreenAdListener) this.delegate).reportEnd();
    }

    @Override
    public final void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        baseAd.getClass();
        vungleError.getClass();
        SdkLog log = SdkLog.ADAPTER_CALLBACK;

        Object[] objArr = {Integer.valueOf(vungleError.getCode()), vungleError.getErrorMessage()};

        LogHelper.logFormatted(objArr, objArr.length, "Failed to load, errorCode = %s, errorMessage = %s", log);
        AdapterAdListener listener = (FullscreenAdListener) this.delegate;

        // Code 10001 maps to failure category 1 and every other code to 3; the raw code and
        // message are passed along too.
        listener.reportLoadFailed(vungleError.getCode() == 10001 ? 1 : 3, vungleError.getCode(), vungleError.getErrorMessage());
    }

    @Override
    public final void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        baseAd.getClass();
        vungleError.getClass();
        SdkLog log = SdkLog.ADAPTER_CALLBACK;
        Object[] objArr = {Integer.valueOf(vungleError.getCode()), vungleError.getErrorMessage()};
        LogHelper.logFormatted(objArr, objArr.length, "Failed to play, errorCode = %s, errorMessage = %s", log);
        ((FullscreenAdListener) this.delegate).reportShowFailed(vungleError.getCode(), vungleError.getErrorMessage());
    }

    @Override
    public final void onAdImpression(BaseAd baseAd) {
        baseAd.getClass();
        SdkLog.ADAPTER_CALLBACK.verbose();
        ((FullscreenAdListener) this.delegate).reportImpression();
    }

    @Override
    public final void onAdLeftApplication(BaseAd baseAd) {
        baseAd.getClass();
        SdkLog.ADAPTER_CALLBACK.verbose();
    }

    @Override
    public final void onAdLoaded(BaseAd baseAd) {
        AdapterAdListener listener = (FullscreenAdListener) this.delegate;
        baseAd.getClass();
        String creativeId = baseAd.getCreativeId();
        Object[] objArr = {creativeId == null ? "" : creativeId};

        LogUtil.logFormatted(objArr, objArr.length, "creativeId = %s", SdkLog.ADAPTER_CALLBACK);
        if (creativeId != null && creativeId.length() != 0) {
            Map singletonMap = Collections.singletonMap("creativeId", creativeId);
            singletonMap.getClass();
            listener.reportLoadedWithExtras(singletonMap);

            return;
        }

        listener.reportLoaded();
    }

    @Override
    public final void onAdStart(BaseAd baseAd) {
        baseAd.getClass();
        SdkLog.ADAPTER_CALLBACK.verbose();
    }

    @Override
    public final void onClicked(BannerAd bannerAd) {
        bannerAd.getClass();
        SdkLog.ADAPTER_CALLBACK.verbose();
        ((BannerAdListener) this.delegate).reportClick();
    }

    @Override
    public final void onConnectionFailed(ConnectionStatus status) {
        ((ConnectionHandler) this.delegate).onConnectionFailed(status);
    }

    @Override
    public final void onFailedToShow(BannerAd bannerAd, UnityAdsError unityAdsError) {
        bannerAd.getClass();
        unityAdsError.getClass();
        Object[] objArr = new Object[2];
        Integer code = unityAdsError.getCode();
        objArr[0] = code;
        String message = unityAdsError.getMessage();
        if (message == null) {
            message = "";
        }
        objArr[1] = message;

        LogHelper.logFormatted(objArr, objArr.length, "Failed to show, errorCode = %s, errorMessage = %s", SdkLog.ADAPTER_CALLBACK);
    }

    @Override
    public final void onFailure(Exception e) {
        e.getClass();
        ((TaskContinuation) this.delegate).resumeWith(new FailedResult(e));
    }

    @Override
    public final void onImpression(BannerAd bannerAd) {
        bannerAd.getClass();
        SdkLog.ADAPTER_CALLBACK.verbose();
        ((BannerAdListener) this.delegate).reportImpressionWithData(new LinkedHashMap());
    }

    /**
     * Compares names case-insensitively and only at even slots; the matching value is the slot
     * after the name. For example, [a, 1, A, 2] gives "2" for "a". Returns null if no name
     * matches.
     */
    public final String getHeader(String name) {
        name.getClass();
        ArrayList headers = (ArrayList) this.delegate;
        int i = headers.size() - 2;
        int last = Progressions.lastElement(i, 0, -2);
        if (last <= i) {
            // Walk the names backwards so the most recently added value wins.
            for (; !name.equalsIgnoreCase((String) headers.get(i)); i -= 2) {
                if (i == last) {
                    return null;
                }
            }
            return (String) headers.get(i + 1);
        }
        return null;
    }

    /**
     * Only status code 5 gives a non-error result: a TokenResult when a token is present,
     * otherwise an EmptyResult. Any other code resumes with an ErrorResult, whatever the token.
     */
    public final void resumeWithResult(ResultStatus status, String token) {
        ResultCallback callback = (ResultCallback) this.delegate;
        if (token != null && status.getCode() == 5) {
            callback.resumeWith(new TokenResult(token));
        } else if (status.getCode() == 5) {
            callback.resumeWith(EmptyResult.INSTANCE);

        } else {
            callback.resumeWith(new ErrorResult(status));

        }
    }

    /**
     * Logs the error, then posts the message, the collector and the next request in the chain to a
     * background executor.
     */
    public final void reportBiddingError(String error) {
        String message = "failed to collect bidding data, error= ".concat(error);
        SdkLog.INTERNAL.warning(message);
        BiddingRequest request = (BiddingRequest) this.delegate;
        BiddingCollector collector = (BiddingCollector) request.collector;
        BackgroundExecutor.execute(new DispatchTask(18, collector, message, (BiddingRequest) request.next));
    }

    /**
     * Removes every pair whose name matches case-insensitively. The two removes at index i drop
     * the name and then the value that shifts into its place, and i steps back by 2 so the loop's
     * += 2 rechecks that same index.
     */
    public final void removeHeader(String name) {
        ArrayList headers = (ArrayList) this.delegate;
        name.getClass();
        for (
                int i = 0;
                i < headers.size();
                i += 2) {
            if (name.equalsIgnoreCase((String) headers.get(i))) {
                headers.remove(i);
                headers.remove(i);
                i -= 2;

            }
        }
    }

    /**
     * Writes a length-delimited field: the tag with wire type 2, then the size the layout
     * computes, then the body through this writer.
     */
    public final void writeMessageField(int fieldNumber, Object value, MessageLayout layout) {
        OutputEncoder encoder = (OutputEncoder) this.delegate;
        LiteMessage message = (LiteMessage) value;
        encoder.writeTag(fieldNumber, 2);

        // The length must come before the body, because a reader uses it to find where the field
        // ends.
        encoder.writeLength(message.getSerializedSize(layout));

        layout.writeTo(message, this);
    }

    /**
     * Deletes from the settings table with the key as the selection argument, holding the storage
     * lock. Any failure is ignored.
     */
    public final void deleteValue(String key) {
        SecureStore store = (SecureStore) this.delegate;
        store.getClass();
        try {
            SettingsStore storage = (SettingsStore) store.storage;
            synchronized (storage) {
                storage.database.delete(SettingsStore.TABLE, StringFog.decrypt("", ""), new String[]{key});
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Resets the one shared builder in place and returns that same instance, so a builder returned
     * by an earlier configure call now holds these new values.
     */
    public final RequestBuilder configure(SourceItem item, List items, int count) {
        RequestBuilder builder = (RequestBuilder) this.delegate;
        builder.source = item;
        builder.extra = null;
        ParamSet params = (ParamSet) builder.params;
        params.items = items;
        params.count = count;
        params.sourceType = item.getClass();
        params.payload = null;
        return builder;
    }

    /**
     * A null or empty stored value is returned as is, without decryption. A read failure gives
     * null, a CipherException gives an empty string, and any other decrypt failure gives null.
     */
    public final String getValue(String key) {
        SecureStore store = (SecureStore) this.delegate;
        store.getClass();
        String stored;
        try {
            stored = ((SettingsStore) store.storage).read(key);
            if (stored == null || TextUtils.isEmpty(stored)) {
                return stored;
            }
        } catch (Throwable e) {
            return null;
        }
        try {
            return ((StringCipher) store.cipher).decrypt(stored);
        } catch (CipherException e) {
            return "";
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Encrypts before writing. Any failure in encryption or storage is swallowed, and the call
     * returns normally.
     */
    public final void putValue(String key, String value) {
        SecureStore store = (SecureStore) this.delegate;
        store.getClass();
        try {
            String encrypted = ((StringCipher) store.cipher).encrypt(value);
            ((SettingsStore) store.storage).write(key, encrypted);
        } catch (Throwable e) {
        }
    }

    @Override
    public final void openConnection() {
        try {
            HttpUrlRequest request = (HttpUrlRequest) this.delegate;
            // State 8 stops the attempt before anything is opened.
            if (request.state.get() == 8) {
                return;

            }
            URL url = new URL(request.currentUrl);
            HttpURLConnection httpURLConnection = request.connection;
            // A connection left from an earlier URL is disconnected before the new one replaces
            // it.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
                request.connection = null;

            }
            long networkHandle = request.networkHandle;
            Network selectedNetwork = null;
            // A handle of -1 means no network is bound. Otherwise the connection must go through
            // the Network with that handle, and NetworkNotFoundException is thrown if no current
            // network has it.
            if (networkHandle != -1) {
                Network[] allNetworks = ((ConnectivityManager) request.engine.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworks();
                int length = allNetworks.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        throw new NetworkNotFoundException();

                    }
                    Network network = allNetworks[i];
                    if (network.getNetworkHandle() == networkHandle) {
                        selectedNetwork = network;
                        break;

                    }
                    i++;
                }
                request.connection = (HttpURLConnection) selectedNetwork.openConnection(url);
            } else {
                request.connection = (HttpURLConnection) url.openConnection();

            }
            // Redirects are not followed automatically, so each redirect response is returned on
            // this connection instead of being fetched.
            request.connection.setInstanceFollowRedirects(false);
            TreeMap headers = request.headers;
            // A default User-Agent is added only if none was set under that key.
            if (!headers.containsKey("User-Agent")) {
                headers.put("User-Agent", request.userAgent);

            }
            for (
                    Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                request.connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            request.connection.setRequestMethod(request.method);
            UploadProvider uploadProvider = request.uploadProvider;
            // When there is a body to upload, the upload stream starts the request and this method
            // returns; the flag tells it whether the URL chain holds only one URL.
            if (uploadProvider != null) {
                UploadStream uploadStream = new UploadStream(request, request.uploadExecutor, request.requestExecutor,
                        request.connection, uploadProvider);
                request.uploadStream = uploadStream;
                uploadStream.execute(new StartTask(7, uploadStream, request.urlChain.size() == 1), "start");
                return;
            }
            // loadState moves to 10 before connect and to 13 after it, so a failure inside connect
            // leaves it at 10.
            request.loadState = 10;
            request.connection.connect();
            request.loadState = 13;
            RequestAction action = new RequestAction(20, request);
            CheckedAction checkedAction = new CheckedAction(request, 26, action);
            // Header delivery is queued on the request's executor, wrapped in a checked action,
            // instead of running here.
            request.execute(checkedAction, "fireGetHeaders");
        } catch (Throwable th) {
            throw sneakyThrow(th);

        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
