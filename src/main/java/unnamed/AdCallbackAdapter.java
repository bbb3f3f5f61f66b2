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
import com.ironsource.adapters.vungle.VungleAdapter;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.ads.BannerAd;
import com.unity3d.ads.BannerShowListener;
import com.unity3d.ads.UnityAdsError;
import com.vungle.ads.BaseAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.VungleError;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdCallbackAdapter implements OnFailureListener, AdStateCallback, ContainerFactory, SplitStrategy, BannerShowListener, InterstitialAdListener, HelperFactory, ConnectionFailedListener, InstanceProvider, CheckedTask, ActivityEventListener {
    public Object delegate;
    public static AdCallbackAdapter instance;
    public static Handler handler;

    public static final GeneratedInfoFactory DEFAULT_HELPER = new GeneratedInfoFactory(1);
    public static final IndexedSchemaFactory DEFAULT_FACTORY = new IndexedSchemaFactory(26);

    public AdCallbackAdapter(int type) {
        switch (type) {
            case 2:
                {
                    int version = SchemaPlatform.version;
                    SchemaFactory[] factories = {SchemaFactories.GENERATED, DEFAULT_FACTORY};
                    CompositeSchemaFactory composite = new CompositeSchemaFactory(factories);
                    Charset charset = SchemaCharsets.DEFAULT_CHARSET;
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
                    SdkComponent component = SdkComponents.DEFAULT;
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
                    Class runtimeClass = PlatformInfo.runtimeClass;
                    InfoFactory factory;
                    try {
                        factory = (InfoFactory) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
                                .getDeclaredMethod("getInstance", null).invoke(null, null);
                    } catch (Exception e) {
                        factory = AdCallbackAdapter.DEFAULT_HELPER;
                    }
                    InfoFactory[] factories = {GeneratedInfoFactory.INSTANCE, factory};
                    CompositeInfoFactory composite = new CompositeInfoFactory();
                    composite.factories = factories;
                    Charset charset = InfoCharsets.DEFAULT_CHARSET;
                    this.delegate = composite;
                    return;
                }
        }
    }

    public static void logEvent(TrackedEvent eventId, HashMap extraInfo) {
        if (AdCallbackAdapter.instance == null) {
            AdCallbackAdapter.instance = new AdCallbackAdapter();
        }
        EventsTracker eventsTracker = (EventsTracker) instance.delegate;
        if (eventsTracker == null) {
            String str = "logEvent failed eventsTracker doesn't exist";
            Log.d("sdk5Events", str);
            return;
        }
        if (extraInfo != null) {
            extraInfo.put("eventid", eventId.id);
        }
        String eventName = eventId.name;
        Locale locale = Locale.ENGLISH;

        String.valueOf(extraInfo);

        if (!((TrackerSettings) eventsTracker.settings).enabled || eventName.isEmpty()) {
            return;
        }
        HashMap eventData = new HashMap();
        eventData.put("eventname", eventName);
        HashMap commonParams = CommonEventParams.values;
        try {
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
            payload = "data=" + Base64.encodeToString(new JSONObject()
                    .put("table", "supersonic.adunitanalytics.ad_unit_events").put("data", new JSONObject(eventData))
                    .toString().getBytes(), 2);
        } catch (JSONException e) {
            ErrorReporter.shared.report(e);
            SdkLog.INTERNAL.error(e.toString());
            payload = "";
        }
        ((ExecutorService) eventsTracker.executor).submit(new SubmitTask(eventsTracker, payload, 11, false));
    }

    public static Handler getHandler() {
        Handler current;
        synchronized (AdCallbackAdapter.class) {
            if (AdCallbackAdapter.handler == null) {
                HandlerThread handlerThread = new HandlerThread(StringFog.decrypt("", ""));
                handlerThread.start();
                AdCallbackAdapter.handler = new Handler(handlerThread.getLooper());
            }
            current = AdCallbackAdapter.handler;
        }

        return current;
    }

    public AdCallbackAdapter() {

    }

    public AdCallbackAdapter(Object obj) {

        this.delegate = obj;
    }

    public AdCallbackAdapter(Context context, String str, String str2) {
        this.delegate = new SecureStore(context, str, str2);
    }


    public static JSONObject buildActivityInfo(AdCallbackAdapter adCallbackAdapter, Activity activity) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringFog.decrypt("", ""), activity.getClass().getName());
        } catch (JSONException e) {
            QualityLog.error(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        }
        return jSONObject;
    }

    @Override
    public final void onAdInfoChanged(AdapterAdListener adInfo) {
        AdStateHandler stateHandler = (AdStateHandler) this.delegate;
        AdInfoEvents adInfoEvents = stateHandler.sdk.events.adInfoEvents;
        String e = stateHandler.adUnit.getPlacementName();
        adInfoEvents.getClass();
        HashMap hashMap = new HashMap();
        if (!TextUtils.isEmpty(e)) {
            hashMap.put("placement", e);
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
    public final void onAdDisplayFailed(int i, String str) {
        AdStateHandler stateHandler = (AdStateHandler) this.delegate;
        Number endedAt = stateHandler.showStartTime;
        Long totalTime = endedAt != null ? Long.valueOf(stateHandler.clock.now() - endedAt.longValue()) : null;
        stateHandler.sdk.events.showEvents.reportShowFailed(totalTime != null ? totalTime.longValue() : 0L, i, str, stateHandler.adUnit.getAdUnitId(), false);
        AdStateListener listener = stateHandler.listener;
        if (listener != null) {
            listener.onAdDisplayFailed(stateHandler, new AdErrorInfo(i, str));
        }
    }

    @Override
    public final DatabaseHelper createHelper(DataBundle configuration) {
        Context context2 = (Context) this.delegate;
        String str = (String) configuration.label;
        EventsTracker callback = (EventsTracker) configuration.callback;
        if (callback == null) {
            Failures.fail("Must set a callback to create the configuration.");
            return null;
        }
        if (context2 == null) {
            Failures.fail("Must set a non-null context to create the configuration.");
            return null;
        }
        if (TextUtils.isEmpty(str)) {
            Failures.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }
        DataBundle bundle = new DataBundle(context2, str, callback, true);
        return new FrameworkDatabaseHelper((Context) bundle.owner, (String) bundle.label, (EventsTracker) bundle.callback, bundle.flag);

    }

    @Override
    public final Iterator iterator(TextSplitter splitter, CharSequence charSequence) {
        return new SplitIterator(this, splitter, charSequence);
    }

    public final void reportError(ReportTarget target, String str, Class cls, String str2) {
        try {
            StringBuilder sb = new StringBuilder();
            if (str != null) {
                sb.append("subId=" + str + ",");

            }
            String sb2 = sb.append("name=" + cls.getName()).toString();
            JSONObject event = EventPayloads.build(1, false);
            event.put("ext1", sb2);
            if (str2 != null) {
                event.put("reason", str2);

            }
            ((EventReporter) this.delegate).report(new ReportEvent(event, target.type));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void addValidatedHeader(String str, String str2) {
        str.getClass();
        str2.getClass();
        HeaderValidator.checkName(str);
        HeaderValidator.checkValue(str2, str);
        addHeader(str, str2);
    }

    @Override
    public final Object provide() {
        Application application = (Application) ((AppHolder) this.delegate).application;
        return new AppScope(application);
    }

    public final void addHeaderLine(String str) {
        int separator = StringHelper.indexOf(str, ':', 1, 4);
        if (separator != -1) {
            addHeader(str.substring(0, separator), str.substring(separator + 1));
            return;

        } else {
            if (str.charAt(0) == ':') {
                addHeader("", str.substring(1));
                return;

            }
            addHeader("", str);
            return;

        }
    }

    public final void addHeader(String str, String str2) {
        str.getClass();
        str2.getClass();
        ArrayList headers = (ArrayList) this.delegate;
        headers.add(str);
        str2 = StringHelper.trim(str2).toString();

        headers.add(str2);
    }

    public final HeaderList buildHeaders() {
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
        AtomicBoolean atomicBoolean = VungleAdapter.b;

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
        String str = creativeId;
        if (str == null) {
            str = "";
        }
        Object[] objArr = {str};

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
        String str = message;
        if (message == null) {
            str = "";
        }
        objArr[1] = str;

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

    public final String getHeader(String str) {
        str.getClass();
        ArrayList headers = (ArrayList) this.delegate;
        int i = headers.size() - 2;
        int last = Progressions.lastElement(i, 0, -2);
        if (last <= i) {
            // Walk the names backwards so the most recently added value wins.
            for (; !str.equalsIgnoreCase((String) headers.get(i)); i -= 2) {
                if (i == last) {
                    return null;
                }
            }
            return (String) headers.get(i + 1);
        }
        return null;
    }

    public final void resumeWithResult(ResultStatus status, String str) {
        ResultCallback callback = (ResultCallback) this.delegate;
        if (str != null && status.getCode() == 5) {
            callback.resumeWith(new TokenResult(str));
        } else if (status.getCode() == 5) {
            callback.resumeWith(EmptyResult.INSTANCE);

        } else {
            callback.resumeWith(new ErrorResult(status));

        }
    }

    public final void reportBiddingError(String str) {
        String str2 = "failed to collect bidding data, error= ".concat(str);
        SdkLog.INTERNAL.warning(str2);
        BiddingRequest request = (BiddingRequest) this.delegate;
        BiddingCollector collector = (BiddingCollector) request.collector;
        BackgroundExecutor.execute(new DispatchTask(18, collector, str2, (BiddingRequest) request.next));
    }

    public final void removeHeader(String str) {
        ArrayList headers = (ArrayList) this.delegate;
        str.getClass();
        for (
                int i = 0;
                i < headers.size();
                i += 2) {
            if (str.equalsIgnoreCase((String) headers.get(i))) {
                headers.remove(i);
                headers.remove(i);
                i -= 2;

            }
        }
    }

    public final void writeMessageField(int i, Object obj, MessageLayout layout) {
        OutputEncoder encoder = (OutputEncoder) this.delegate;
        LiteMessage message = (LiteMessage) obj;
        encoder.writeTag(i, 2);

        encoder.writeLength(message.getSerializedSize(layout));

        layout.writeTo(message, this);
    }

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

    public final RequestBuilder configure(SourceItem item, List list, int i) {
        RequestBuilder builder = (RequestBuilder) this.delegate;
        builder.source = item;
        builder.extra = null;
        ParamSet params = (ParamSet) builder.params;
        params.items = list;
        params.count = i;
        params.sourceType = item.getClass();
        params.payload = null;
        return builder;
    }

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

    public final void putValue(String key, String str) {
        SecureStore store = (SecureStore) this.delegate;
        store.getClass();
        try {
            String encrypted = ((StringCipher) store.cipher).encrypt(str);
            ((SettingsStore) store.storage).write(key, encrypted);
        } catch (Throwable e) {
        }
    }

    @Override
    public final void openConnection() {
        try {
            HttpUrlRequest request = (HttpUrlRequest) this.delegate;
            if (request.state.get() == 8) {
                return;

            }
            URL url = new URL(request.currentUrl);
            HttpURLConnection httpURLConnection = request.connection;
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
                request.connection = null;

            }
            long j = request.networkHandle;
            Network selectedNetwork = null;
            if (j != -1) {
                Network[] allNetworks = ((ConnectivityManager) request.engine.context.getSystemService("connectivity")).getAllNetworks();
                int length = allNetworks.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        NetworkNotFoundException notFound = new NetworkNotFoundException();
                        throw notFound;

                    }
                    Network network = allNetworks[i];
                    if (network.getNetworkHandle() == j) {
                        selectedNetwork = network;
                        break;

                    }
                    i++;
                }
                request.connection = (HttpURLConnection) selectedNetwork.openConnection(url);
            } else {
                request.connection = (HttpURLConnection) url.openConnection();

            }
            request.connection.setInstanceFollowRedirects(false);
            TreeMap treeMap = request.headers;
            if (!treeMap.containsKey("User-Agent")) {
                treeMap.put("User-Agent", request.userAgent);

            }
            for (
                    Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
                request.connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            request.connection.setRequestMethod(request.method);
            UploadProvider uploadProvider = request.uploadProvider;
            if (uploadProvider != null) {
                Executor executor = request.uploadExecutor;
                RequestExecutor requestExecutor = request.requestExecutor;
                HttpURLConnection httpURLConnection2 = request.connection;
                UploadStream uploadStream = new UploadStream(request, executor, requestExecutor, httpURLConnection2, uploadProvider);
                request.uploadStream = uploadStream;
                int i2 = 0;
                if (request.urlChain.size() == 1) {
                    i2 = 1;

                }
                uploadStream.execute(new StartTask(7, uploadStream, i2 != 0), "start");
                return;
            }
            request.loadState = 10;
            request.connection.connect();
            request.loadState = 13;
            RequestAction action = new RequestAction(20, request);
            CheckedAction checkedAction = new CheckedAction(request, 26, action);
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
