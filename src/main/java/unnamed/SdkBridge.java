/*
 * A multi-role bridge whose role is fixed by the constructor: each constructor sets a type code
 * and fills the two untyped slots data and extra, and each method casts those slots to the types
 * it expects. A method therefore only works on an instance built by the matching constructor; on
 * any other instance its casts throw ClassCastException. The roles are unrelated to one another:
 * starting and loading ad SDK work on named coroutine scopes, routing ad adapter and banner
 * callbacks, querying a work database and binding SQL arguments, caching codecs, answering token
 * requests from a web page, checking ECDSA private keys against their public key, and reading a
 * byte channel for a stream request. Of the methods, only toString and setConfig branch on type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.unity3d.ads.InitializationConfiguration;
import com.unity3d.ads.LogLevel;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import com.unity3d.services.banners.UnityBannerSize;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleBannerView;
import com.vungle.ads.VungleError;

import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkBridge implements AdapterHandler, ProgramBinder, RemoteCallHandler, ServiceLocatorOwner, CodecCache,
        BannerAdListener, TaskListener, NameProvider, LifecycleHooks, ConfigReceiver, ReadAction {
    /**
     * Singleton slot filled lazily by getInstance; the constructors never set it.
     */
    public static SdkBridge instance;
    /**
     * Role code set by every constructor; toString uses it only for 9 and setConfig only for 7.
     */
    public final int type;
    /**
     * Primary slot whose meaning depends on the constructor, for example a database, a lifecycle
     * host, a service locator, an adapter runtime or a callback target.
     */
    public Object data;
    /**
     * Secondary slot: a running job, a listener, a cache, a controller, bind arguments and so on,
     * again fixed by the constructor and sometimes replaced later (initializeWithDefaults,
     * setImpressionDataListener, setConfig).
     */
    public Object extra;

    /**
     * The byte argument only selects this overload; type alone decides what goes into the slots.
     */
    public SdkBridge(int type, byte marker) {
        this.type = type;
        switch (type) {
            // Type 17 gets a sized store with room for 16 in data and the shared provider's result
            // in extra.
            case 17:
                {
                    data = new SizedStore(16);
                    extra = SharedProvider.getInstance().provide();
                    return;
                }
            case 19:
                // Type 19 keeps an editable copy of four fixed names, wrapped in a new ArrayList
                // so that later adds are possible.
                data = new ArrayList<>(CollectionUtils.listOf(new String[]{"abt", "auid", "idfi", "adq_init_blob"}));
                extra = new JsonFilter(11);
                return;
            default:
                // Any other type starts with an empty list and no extra; addIfNotEmpty relies on
                // this list.
                data = new ArrayList<>();
                extra = null;
                return;
        }
    }

    // Bit 2 of defaults selects the "api" source, bit 4 drops the configuration.
    public static void initializeWithDefaults(SdkBridge bridge, String key, String source,
            InitializationConfiguration configuration, int defaults) {
        // Masks are tested independently, so defaults = 6 gives source "api" and a null
        // configuration, while defaults = 0 keeps both arguments as passed.
        String initSource = (defaults & 2) != 0 ? "api" : source;
        InitializationConfiguration initConfiguration;
        if ((defaults & 4) != 0) {
            initConfiguration = null;
        } else {
            initConfiguration = configuration;
        }
        // Locking on the bridge makes the check of the running job and its replacement atomic, so
        // two concurrent calls cannot both launch an init task.
        synchronized (bridge) {
            // Captured before validation and configuration so that the launched task sees the time
            // at which the call started.
            long startTime = TimeSource.now();
            // extra holds the last launched job; while it is still active, further calls fall
            // through the if and return without doing anything.
            ActiveJob job = (JobImpl) bridge.extra;
            if (job == null || !job.isActive()) {
                LazyMode mode = LazyMode.NONE;
                // The key is checked before any configuration is applied, so a rejected key leaves
                // the config store and the logger level unchanged.
                if (!((InitValidator) LazyFactory.lazy(mode, new BridgeDependency(bridge, 5)).getValue()).validate(key)) {
                    new EmptyResult();
                    return;
                }
                // With a null configuration (the 4 mask, or a null argument), only the task is
                // launched; stored init parameters and log level stay as they were.
                if (initConfiguration != null) {
                    LazyValue configStore = LazyFactory.lazy(mode, new BridgeDependency(bridge, 8));
                    ((ExtrasHandler) LazyFactory.lazy(mode, new BridgeDependency(bridge, 9)).getValue())
                            .handle(initConfiguration.getExtras(), "init", null);
                    ConfigStore store = (ConfigStore) configStore.getValue();
                    // The config store keeps one InitParameters at a time, so each accepted call
                    // with a configuration replaces the previous one.
                    InitParameters params = new InitParameters(initConfiguration.getGameId(),
                            initConfiguration.isTestModeEnabled(), initConfiguration.getLogLevel(),
                            initConfiguration.getExtras(), initConfiguration.getMediationInfo());
                    ((ConfigStoreImpl) store).initParameters = params;
                    LoggerConfig loggerConfig = (LoggerConfig) LazyFactory.lazy(mode, new BridgeDependency(bridge, 10)).getValue();
                    LogLevel logLevel = initConfiguration.getLogLevel();
                    logLevel.getClass();
                    InternalLogLevel level;
                    // Maps the public LogLevel one to one onto InternalLogLevel; a constant added
                    // to LogLevel but not listed here ends in UnmatchedBranchException.
                    switch (logLevel) {
                        case DISABLED:
                            level = InternalLogLevel.DISABLED;
                            break;
                        case ERROR:
                            level = InternalLogLevel.ERROR;
                            break;
                        case INFO:
                            level = InternalLogLevel.INFO;
                            break;
                        case DEBUG:
                            level = InternalLogLevel.DEBUG;
                            break;
                        case TRACE:
                            level = InternalLogLevel.TRACE;
                            break;
                        default:
                            throw new UnmatchedBranchException(0, 0);
                    }
                    loggerConfig.getClass();
                    loggerConfig.level = level;
                }
                // The two dependencies are created lazily here and resolved only inside InitTask;
                // note that the task takes them in the reverse order (second, then first).
                LazyValue firstDependency = LazyFactory.lazy(mode, new BridgeDependency(bridge, 6));
                LazyValue secondDependency = LazyFactory.lazy(mode, new BridgeDependency(bridge, 7));
                ((ServiceLocator) bridge.data).getClass();
                TaskScope scope = (TaskScope) ServiceLocator.registry.resolve("init_scope", ClassRefs.of(TaskScope.class));
                // Storing the returned job in extra is what makes the active-job check above work
                // on the next call.
                bridge.extra = Coroutines.launch(scope, null, null,
                        new InitTask(initSource, startTime, scope, secondDependency, firstDependency, null), 3);
                return;
            }
        }
    }

    /**
     * Runs the runnable on the UI thread on its next turn, with a delay of 0 ms.
     */
    public static void post(Runnable runnable) {
        SafeRunnable task;
        if (runnable instanceof SafeRunnable) {
            task = (SafeRunnable) runnable;
        } else {
            task = null;
        }
        // A plain Runnable is wrapped in a method reference to its run() so that the UI thread
        // always receives a SafeRunnable; one that is already a SafeRunnable is posted unchanged.
        if (task == null) {
            MethodReference reference = new MethodReference(0, runnable, Runnable.class, "run", "run()V", 0, 4);
            task = new WrappedRunnable(reference);
        }
        UiThread.postDelayed(task, 0L);
    }

    private final void handleConfig(JSONObject config) {}

    /**
     * The owner must also implement ModelStoreOwner, because its view model store is taken by
     * casting it.
     */
    public static SdkBridge of(LifecycleHost owner) {
        return new SdkBridge(owner, ((ModelStoreOwner) owner).getViewModelStore());
    }

    /**
     * Throws whenever the profile feature is unsupported, even if an instance already exists;
     * otherwise it creates the bridge from the profile store on first use and returns that same
     * instance afterwards.
     */
    public static SdkBridge getInstance() {
        if (!WebFeatures.PROFILE_SUPPORT.isSupported()) {
            throw WebFeatures.unsupportedOperation();
        }
        if (instance == null) {
            instance = new SdkBridge(WebViewGlue.factory.getProfileStore());
        }
        return instance;
    }

    /**
     * Requires an instance whose data is the work database; returns each distinct tag once, in
     * cursor order.
     */
    public ArrayList getTagsForWorkSpec(String workSpecId) {
        Database database = (WorkDatabase_Impl) this.data;
        BoundQuery query = BoundQuery.obtain(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        // A null id is bound as SQL NULL, and because = NULL is never true in SQL, the result is
        // then an empty list.
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        ArrayList list;
        // The cursor is closed and the query returned to its pool even if reading a row throws.
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * The insert runs inside its own transaction.
     */
    public void insertEntity(RecordEntity entity) {
        Database database = (WorkDatabase_Impl) this.data;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((InsertAdapter) extra).insert(entity);
            // Reached only when insert returns normally; if it throws, the transaction is ended
            // without being marked successful, so SQLite rolls it back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Loads an ad in two steps: first it ensures SDK initialization with the key from dependency
     * 11, then it launches the load on the "load_scope" scope.
     */
    public void load(String placementId, UnityAdsLoadOptions options, LoadListener listener, UnityBannerSize size) {
        BridgeDependency keyDependency = new BridgeDependency(this, 11);
        LazyMode mode = LazyMode.NONE;
        // Source "load" with mask 4 starts init without a configuration; if an init job is already
        // active, this call changes nothing and the load is still launched.
        initializeWithDefaults(this, ((KeyProvider) LazyFactory.lazy(mode, keyDependency).getValue()).get(), "load", null, 4);
        ((ServiceLocator) data).getClass();
        TaskScope scope = (TaskScope) ServiceLocator.registry.resolve("load_scope", ClassRefs.of(TaskScope.class));
        LazyValue loadDependency = LazyFactory.lazy(mode, new BridgeDependency(this, 12));
        // The load task is launched right after init is requested; nothing here waits for init to
        // finish.
        Coroutines.launch(scope, null, null, new LoadTask(this, placementId, options, listener, size, scope, loadDependency, null), 3);
    }

    /**
     * Like the other adapter entry points, this schedules its work with no delay and only when
     * data holds a runtime; with a null runtime the request is dropped and the listener is never
     * called.
     */
    @Override
    public void loadAd(AdUnitConfig config, HashMap extras, AdapterListener listener) {
        // The last argument picks the task kind (0 for initAd, 1 here, 2 for loadAdForBidding).
        AdapterTask task = new AdapterTask(this, listener, config, 1);
        if ((AdapterRuntime) data != null) {
            AdapterRuntime.scheduler.schedule(task, 0L);
        }
    }

    @Override
    public void onDetach() {}

    /**
     * Forwards a location update request that uses the listener key from data and the request from
     * extra, completing through the given completion.
     */
    @Override
    public void accept(Object client, Object completion) {
        ((LocationServiceClient) client).requestUpdates((LocationListenerKey) data, (LocationRequest) extra, (TaskCompletion) completion);
    }

    @Override
    public void onAttach(Context context) {}

    @Override
    public void destroyAd(AdUnitConfig config) {}

    /**
     * Requires an instance whose data is the mediation core; extra holds the listener set by
     * setImpressionDataListener.
     */
    public void onImpressionSuccess(ImpressionPayload payload) {
        MediationCore core = (MediationCore) this.data;
        payload.getClass();
        // Without a listener, or with an empty JSON payload, nothing is logged, posted or
        // reported.
        if ((LevelPlayImpressionDataListener) this.extra == null || payload.getJson().length() == 0) {
            return;
        }
        ImpressionData impressionData = new ImpressionData(payload.toJsonObject());
        LevelPlayImpressionDataListener listener = (LevelPlayImpressionDataListener) this.extra;
        String message = MediationCore.formatLog(core,
                "onImpressionSuccess " + (listener != null ? listener.getClass().getSimpleName() : null), 2);
        LogCategory.CALLBACK.info(message);
        // The listener is notified on the UI thread, while the revenue report below is sent from
        // the calling thread.
        UiThread.postDelayed(new ListenerNotifier(this, 4, impressionData), 0L);
        EventTracker tracker = core.environment.eventTracker;
        tracker.getClass();
        HashMap eventData = new HashMap<>();
        Double revenue = impressionData.getRevenue();
        String auctionId = impressionData.getAuctionId();
        // Locale.ENGLISH forces a dot as the decimal separator. Revenue 0.0123 with auction "a1"
        // gives "revenue=0.012,auctionId=a1"; a missing revenue prints -1.000, and a missing
        // auction id prints "null".
        eventData.put("ext1",
                String.format(Locale.ENGLISH, "revenue=%.3f,auctionId=%s",
                Double.valueOf(revenue == null ? -1.0 : revenue.doubleValue()), auctionId));
        tracker.reporter.report(TroubleshootEvent.TROUBLESHOOT_ILR_REVENUE_INSTANCE, eventData);
    }

    @Override
    public void initAd(String appKey, String userId, AdUnitConfig config, AdapterListener listener) {
        AdapterTask task = new AdapterTask(this, listener, config, 0);
        if ((AdapterRuntime) data != null) {
            AdapterRuntime.scheduler.schedule(task, 0L);
        }
    }

    @Override
    public void showAd(AdUnitConfig config, HashMap extras, AdapterListener listener) {
        // Kind 17 carries the extras map; collectBiddingData uses kind 16 with the bidding
        // request.
        AdapterMapTask task = new AdapterMapTask(17, this, listener, extras);
        if ((AdapterRuntime) data != null) {
            AdapterRuntime.scheduler.schedule(task, 0L);
        }
    }

    @Override
    public void collectBiddingData(BiddingRequest request, BiddingListener listener) {
        AdapterMapTask task = new AdapterMapTask(16, this, listener, request);
        if ((AdapterRuntime) data != null) {
            AdapterRuntime.scheduler.schedule(task, 0L);
        }
    }

    /**
     * Unlike the other entry points, this reports straight away on the calling thread and
     * schedules nothing; the name comes from extra and the format is always Banner.
     */
    @Override
    public void initAdForBidding(String appKey, String userId, AdUnitConfig config, AdapterListener listener) {
        String adUnitId = config.adUnitId;
        String name = (String) this.extra;
        listener.report(AdFormat.Banner, adUnitId, name);
    }

    @Override
    public void onCleared() {}

    @Override
    public String getName() {
        return (String) data;
    }

    @Override
    public ServiceLocator getServiceLocator() {
        return (ServiceLocator) data;
    }

    /**
     * Binds each element of the Object[] in extra to its placeholder; a null array binds nothing.
     */
    @Override
    public void bindTo(SqlProgram program) {
        Object[] args = (Object[]) this.extra;
        if (args != null) {
            int length = args.length;
            int index = 0;
            while (index < length) {
                Object arg = args[index];
                // SQL bind indices are 1-based
                index++;
                if (arg == null) {
                    program.bindNull(index);
                    continue;
                }
                if (arg instanceof byte[]) {
                    program.bindBlob(index, (byte[]) arg);
                    continue;
                }
                // Float is widened to double, and Integer, Short and Byte to long, because the
                // program only has double and long binders.
                if (arg instanceof Float) {
                    program.bindDouble(index, ((Float) arg).floatValue());
                    continue;
                }
                if (arg instanceof Double) {
                    program.bindDouble(index, (Double) arg);
                    continue;
                }
                if (arg instanceof Long) {
                    program.bindLong(index, (Long) arg);
                    continue;
                }
                if (arg instanceof Integer) {
                    program.bindLong(index, ((Integer) arg).intValue());
                    continue;
                }
                if (arg instanceof Short) {
                    program.bindLong(index, ((Short) arg).shortValue());
                    continue;
                }
                if (arg instanceof Byte) {
                    program.bindLong(index, ((Byte) arg).byteValue());
                    continue;
                }
                if (arg instanceof String) {
                    program.bindString(index, (String) arg);
                    continue;
                }
                // Any other type, such as Character, throws; the index in the message is the
                // 1-based one already incremented above.
                if (!(arg instanceof Boolean)) {
                    throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                            + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
                // Booleans are stored as 1 for true and 0 for false.
                program.bindLong(index, ((Boolean) arg).booleanValue() ? 1L : 0L);
            }
        }
    }

    @Override
    public void loadAdForBidding(AdUnitConfig config, HashMap extras, AdapterListener listener) {
        AdapterTask task = new AdapterTask(this, listener, config, 2);
        if ((AdapterRuntime) data != null) {
            AdapterRuntime.scheduler.schedule(task, 0L);
        }
    }

    @Override
    public void releaseAd(AdUnitConfig config) {}

    /**
     * Replaces the impression listener and reports the change, including whether a listener was
     * set before.
     */
    public void setImpressionDataListener(LevelPlayImpressionDataListener listener, String source) {
        boolean hadListener;
        if ((LevelPlayImpressionDataListener) this.extra != null) {
            hadListener = true;
        } else {
            hadListener = false;
        }
        // The old listener is overwritten even when the new one is null, so passing null
        // unsubscribes.
        this.extra = listener;
        EventTracker tracker = ((MediationCore) data).environment.eventTracker;
        // An unsubscribe records the source and the previous state ("src=x,prev=true"); a
        // subscribe records only the previous state.
        if (listener == null) {
            tracker.getClass();
            HashMap eventData = new HashMap<>();
            eventData.put("ext1", "src=" + source + ",prev=" + hadListener);
            tracker.reporter.report(TroubleshootEvent.TROUBLESHOOT_ILR_UNSUBSCRIBE, eventData);
            return;
        }
        tracker.getClass();
        HashMap eventData = new HashMap<>();
        eventData.put("ext1", "prev=" + hadListener);
        tracker.reporter.report(TroubleshootEvent.TROUBLESHOOT_ILR_SUBSCRIBE, eventData);
    }

    /**
     * In the banner callbacks, data is the banner callback target and extra is the banner view;
     * the start, end and play-failure events are only logged.
     */
    @Override
    public void onAdClicked(BaseAd ad) {
        ad.getClass();
        LogCategory.ADAPTER_CALLBACK.trace();
        ((BannerCallbacks) data).onClicked();
    }

    @Override
    public void onAdEnd(BaseAd ad) {
        ad.getClass();
        LogCategory.ADAPTER_CALLBACK.trace();
    }

    @Override
    public void onAdFailedToLoad(BaseAd ad, VungleError error) {
        ad.getClass();
        error.getClass();
        FormattedLogger.log(new Object[]{error.getCode(), error.getErrorMessage()}, 2,
                "Failed to load, errorCode = %s, errorMessage = %s", LogCategory.ADAPTER_CALLBACK);
        AdCallbacks callbacks = (BannerCallbacks) this.data;
        // An error code of exactly 10001 is reported with reason 1 and every other code with
        // reason 3; the raw code and message are passed along unchanged.
        callbacks.onLoadFailed(error.getCode() == 10001 ? 1 : 3, error.getCode(), error.getErrorMessage());
    }

    @Override
    public void onAdFailedToPlay(BaseAd ad, VungleError error) {
        ad.getClass();
        error.getClass();
        FormattedLogger.log(new Object[]{error.getCode(), error.getErrorMessage()}, 2,
                "Failed to play, errorCode = %s, errorMessage = %s", LogCategory.ADAPTER_CALLBACK);
    }

    @Override
    public void onAdImpression(BaseAd ad) {
        ad.getClass();
        LogCategory.ADAPTER_CALLBACK.trace();
        ((BannerCallbacks) data).onImpression(new LinkedHashMap<>());
    }

    @Override
    public void onAdLeftApplication(BaseAd ad) {
        ad.getClass();
        LogCategory.ADAPTER_CALLBACK.trace();
        BannerCallbacks callbacks = (BannerCallbacks) this.data;
        AdOwner owner = callbacks.owner;
        CallbackTask task = new CallbackTask(callbacks, 3);
        owner.getClass();
        // Posted through the main-thread handler, so the left-application callback runs on the UI
        // thread.
        UiThread.handler().post(task);
    }

    @Override
    public void onAdLoaded(BaseAd ad) {
        BannerCallbacks callbacks = (BannerCallbacks) this.data;
        ad.getClass();
        VungleBannerView bannerView = (VungleBannerView) this.extra;
        Context context = bannerView.getContext();
        // Converts the banner's size from dp to pixels for this view's context; the third argument
        // is the gravity applied inside the container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                DisplayUnits.dpToPx(context, bannerView.getAdViewSize().getWidth()),
                DisplayUnits.dpToPx(context, bannerView.getAdViewSize().getHeight()), Gravity.CENTER);
        String creativeId = ad.getCreativeId();
        FormattedLog.log(new Object[]{creativeId == null ? "" : creativeId}, 1, "creativeId = %s",
                LogCategory.ADAPTER_CALLBACK);
        // Only a non-null, non-empty creative id is passed on, as a one-entry map; otherwise the
        // plain onLoaded variant is used.
        if (creativeId != null && creativeId.length() != 0) {
            Map map = Collections.singletonMap("creativeId", creativeId);
            map.getClass();
            callbacks.onLoadedWithExtras(bannerView, params, map);
            return;
        }
        callbacks.onLoaded(bannerView, params);
    }

    @Override
    public void onAdStart(BaseAd ad) {
        ad.getClass();
        LogCategory.ADAPTER_CALLBACK.trace();
    }

    /**
     * After the task completes, its completion is removed from the shared listener list under the
     * registry's lock, so it receives no more callbacks.
     */
    @Override
    public void onComplete(Task task) {
        ListenerRegistry registry = (ListenerRegistry) this.data;
        TaskCompletion completion = (TaskCompletion) this.extra;
        synchronized (registry.lock) {
            registry.listeners.remove(completion);
            return;
        }
    }

    /**
     * Returns one codec per Java class and creates codecs through the factory in data on demand.
     */
    @Override
    public Codec getOrCreate(TypeRef typeRef) {
        ConcurrentHashMap cache = (ConcurrentHashMap) this.extra;
        Class javaClass = JavaClasses.of(typeRef);
        Object entry = cache.get(javaClass);
        if (entry == null) {
            entry = new CacheEntry((Codec) ((Factory) data).invoke(typeRef));
            // Two threads may both build an entry, but putIfAbsent keeps the first one stored, and
            // both callers return that first one.
            Object existing = cache.putIfAbsent(javaClass, entry);
            if (existing != null) {
                entry = existing;
            }
        }
        return ((CacheEntry) entry).value;
    }

    /**
     * Null and "" are both skipped; data must be the list set up by the int/byte constructor.
     */
    public void addIfNotEmpty(String value) {
        if (!TextUtils.isEmpty(value)) {
            ((ArrayList) data).add(value);
        }
    }

    /**
     * The response names the page callbacks given by "success" and "fail".
     */
    public void handleRequest(String requestJson, JsCallback jsCallback) throws JSONException {
        // Invalid JSON throws JSONException here, before any callback is answered.
        JSONObject jsonObject = new JSONObject(requestJson);
        String functionName = jsonObject.optString("functionName");
        JSONObject functionParam = jsonObject.optJSONObject("functionParams");
        String success = jsonObject.optString("success");
        String fail = jsonObject.optString("fail");
        if ("updateToken".equals(functionName)) {
            ResponsePayload adUnitData = new ResponsePayload();
            try {
                ((TokenStore) ((AdStateHandler) this.data).tokenStore).getClass();
                // The whole functionParams object is saved under "ctgp"; if saving throws, the
                // fail callback gets the same empty payload.
                TokenStore.save("ctgp", functionParam);
                jsCallback.respond(true, success, adUnitData);
            } catch (Exception ex) {
                CrashReporter.INSTANCE.report(ex);
                LogCategory.INTERNAL.error(ex.toString());
                DebugLog.log("u", "updateToken exception " + ex.getMessage());
                jsCallback.respond(false, fail, adUnitData);
            }
        } else {
            // Names other than updateToken and getToken are only logged, and the page gets no
            // answer.
            if (!"getToken".equals(functionName)) {
                DebugLog.log("u", "unhandled API request " + requestJson);
                return;
            }
            try {
                Object holderValue = ((ValueHolder) this.extra).value;
                String[] allowedKeys = TokenKeys.ALLOWED;
                Context context = ValueHolder.getInstance().getContext();
                JSONObject deviceData = DeviceData.INSTANCE.collect(context);
                // "adunit_data" is removed before filtering, so it cannot reach the token even if
                // it is on the allowed list.
                deviceData.remove("adunit_data");
                // Only the keys in TokenKeys.ALLOWED are copied into the token.
                JSONObject token = JsonFilter.pickKeys(deviceData, allowedKeys);
                JSONObject metadata = token.optJSONObject("md");
                // "md" is cleaned and written back only when it exists.
                MetadataFilter.clean(metadata);
                if (metadata != null) {
                    token.put("md", metadata);
                }
                // Only string values are encoded; numbers, booleans and nested objects are kept as
                // they are.
                Iterator<String> iterator = token.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = token.get(key);
                    if (value instanceof String) {
                        String text = (String) value;
                        String encoded = "";
                        try {
                            // Spaces become %20 instead of the form-style plus: "a b+c" encodes to
                            // "a+b%2Bc" and then becomes "a%20b%2Bc".
                            encoded = URLEncoder.encode(text, "UTF-8").replace("+", "%20");
                        } catch (UnsupportedEncodingException ex) {
                            CrashReporter.INSTANCE.report(ex);
                        }
                        token.put(key, encoded);
                    }
                }
                // The result goes back as a JSON object to the success callback, with true as the
                // success flag.
                jsCallback.respondJson(token, success, true);
            } catch (Exception ex) {
                // On failure, the answer goes straight to the controller as {"fail": name, "data":
                // message}, marked unsuccessful; each put is guarded separately so that one
                // failure cannot hide the other field.
                CrashReporter.INSTANCE.report(ex);
                String message = ex.getMessage();
                JSONObject failResult = new JSONObject();
                try {
                    failResult.put("fail", fail);
                } catch (Exception ex2) {
                    CrashReporter.INSTANCE.report(ex2);
                }
                try {
                    failResult.put("data", message);
                } catch (Exception ex3) {
                    CrashReporter.INSTANCE.report(ex3);
                }
                WebController.notifyResult(((WebTarget) jsCallback.target).controller, failResult.toString(), false, null, null);
            }
        }
    }

    @Override
    public String toString() {
        // Type 9 prints as "LoaderManager{hash in Host{hash}}" with identity hashes in hex; all
        // other types use Object's default format.
        switch (type) {
            case 9:
                {
                    StringBuilder builder = new StringBuilder(128);
                    builder.append("LoaderManager{");
                    builder.append(Integer.toHexString(System.identityHashCode(this)));
                    builder.append(" in ");
                    LifecycleHost host = (LifecycleHost) this.data;
                    if (host == null) {
                        builder.append("null");
                    } else {
                        String simpleName = host.getClass().getSimpleName();
                        // Anonymous classes have an empty simple name, so the full name is cut
                        // after its last dot: "com.x.Main$1" becomes "Main$1".
                        if (simpleName.length() <= 0) {
                            simpleName = host.getClass().getName();
                            int lastDot = simpleName.lastIndexOf('.');
                            if (lastDot > 0) {
                                lastDot++;
                                simpleName = simpleName.substring(lastDot);
                            }
                        }
                        builder.append(simpleName);
                        builder.append('{');
                        builder.append(Integer.toHexString(System.identityHashCode(host)));
                    }
                    return builder.append("}}").toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * extra must be the web controller; before it is ready, a change in connection is dropped
     * rather than queued.
     */
    public void onConnectionChanged(String connectionType, JSONObject connectionInfo) {
        if (((WebController) this.extra).ready) {
            try {
                // The connection type is written into the caller's JSON object itself, which is
                // then sent to the page as the "connectionInfoChanged" callback.
                connectionInfo.put("connectionType", connectionType);
                WebController controller = (WebController) this.extra;
                DebugLog.log(controller.logTag, "device connection info changed: " + connectionInfo.toString());
                controller.injectJs(WebController.callbackScript("connectionInfoChanged",
                        WebController.buildParams("connectionInfo", connectionInfo.toString(), null, null, null, null, null,
                                null, null, false)));
                return;
            } catch (JSONException ex) {
                CrashReporter.INSTANCE.report(ex);
                LogCategory.INTERNAL.error(ex.toString());
                return;
            }
        }
    }

    /**
     * Builds the private key only if the secret multiplied by the curve generator gives the stored
     * public point; every failure goes through SecurityErrors.fail and returns null.
     */
    public EcdsaPrivateKey build() {
        EcdsaPublicKey publicKey = (EcdsaPublicKey) this.data;
        if (publicKey != null) {
            ValueHolder privateValue = (ValueHolder) this.extra;
            if (privateValue != null) {
                BigInteger secret = (BigInteger) privateValue.value;
                ECPoint publicPoint = publicKey.publicPoint;
                CurveParams curveParams = publicKey.parameters.curveParams;
                BigInteger order = curveParams.spec.getOrder();
                // The secret must lie in 1..order-1; it is checked against the order of the public
                // key's curve before the curve itself is checked.
                if (secret.signum() > 0 && secret.compareTo(order) < 0) {
                    ECParameterSpec spec = curveParams.spec;
                    // Only the three NIST prime curves are accepted; any other spec is rejected
                    // even when the secret is in range.
                    if (!EllipticCurves.isSameSpec(spec, EllipticCurves.NIST_P256)
                            && !EllipticCurves.isSameSpec(spec, EllipticCurves.NIST_P384)
                            && !EllipticCurves.isSameSpec(spec, EllipticCurves.NIST_P521)) {
                        SecurityErrors.fail("spec must be NIST P256, P384 or P521");
                        return null;
                    }
                    // These two tests repeat the range check against the same spec, with separate
                    // messages for each.
                    if (secret.signum() == 1) {
                        if (secret.compareTo(spec.getOrder()) < 0) {
                            EllipticCurve curve = spec.getCurve();
                            ECPoint generator = spec.getGenerator();
                            EllipticCurves.checkPointOnCurve(generator, curve);
                            BigInteger coefficientA = spec.getCurve().getA();
                            BigInteger modulus = EllipticCurves.getModulus(curve);
                            // Starts the ladder with low = infinity and high = generator, so high
                            // - low = G. The scan starts at bitLength, a bit that is always 0. For
                            // secret 3 (binary 11) the steps are: bit 2 gives (O, G), bit 1 gives
                            // (G, 2G), bit 0 gives (3G, 4G), which leaves 3G in low.
                            ProjectivePoint low = EllipticCurves.toProjective(ECPoint.POINT_INFINITY, modulus);
                            ProjectivePoint high = EllipticCurves.toProjective(generator, modulus);
                            // Montgomery ladder: compute secret * generator
                            for (int bit = secret.bitLength(); bit >= 0; bit--) {
                                if (secret.testBit(bit)) {
                                    low = EllipticCurves.addPoints(low, high, coefficientA, modulus);
                                    high = EllipticCurves.doublePoint(high, coefficientA, modulus);
                                } else {
                                    high = EllipticCurves.addPoints(low, high, coefficientA, modulus);
                                    low = EllipticCurves.doublePoint(low, coefficientA, modulus);
                                }
                            }
                            ECPoint point;
                            // A zero Z means the point at infinity, which has no affine form.
                            if (low.z.equals(BigInteger.ZERO)) {
                                point = ECPoint.POINT_INFINITY;
                            } else {
                                // Jacobian to affine: x = X / Z^2, y = Y / Z^3
                                BigInteger zInverse = low.z.modInverse(modulus);
                                BigInteger zInverseSquared = zInverse.multiply(zInverse).mod(modulus);
                                point = new ECPoint(low.x.multiply(zInverseSquared).mod(modulus),
                                        low.y.multiply(zInverseSquared).mod(modulus).multiply(zInverse).mod(modulus));
                            }
                            // Checking that the derived point is on the curve before comparing it
                            // rejects a malformed result, not only one that differs.
                            EllipticCurves.checkPointOnCurve(point, curve);
                            // The new key is built from the original slot objects, so it shares
                            // the public key and the private value holder rather than copying
                            // them.
                            if (point.equals(publicPoint)) {
                                return new EcdsaPrivateKey((EcdsaPublicKey) this.data, (ValueHolder) this.extra);
                            }
                            SecurityErrors.fail("Invalid private value");
                            return null;
                        }
                        SecurityErrors.fail("k must be smaller than the order of the generator");
                        return null;
                    }
                    SecurityErrors.fail("k must be positive");
                    return null;
                }
                SecurityErrors.fail("Invalid private value");
                return null;
            }
            SecurityErrors.fail("Cannot build without a private value");
            return null;
        }
        SecurityErrors.fail("Cannot build without a ecdsa public key");
        return null;
    }

    public void dump(String prefix, PrintWriter writer) {
        SparseMap loaders = ((LoaderStore) extra).loaders;
        // Prints nothing at all when there are no loaders.
        if (loaders.size > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            if (loaders.size > 0) {
                if (loaders.values[0] != null) {
                    LoaderDumps.unsupported();
                    return;
                }
                writer.print(prefix);
                writer.print("  #");
                writer.print(loaders.keys[0]);
                writer.print(": ");
                throw null;
            }
        }
    }

    /**
     * Returns null both when the key has no row and when its long_value is NULL.
     */
    public Long getLongValue(String key) {
        Database database = (WorkDatabase_Impl) this.data;
        BoundQuery query = BoundQuery.obtain(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, key);
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            // The finally block still closes the cursor and releases the query after the value has
            // been computed for return.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs one read step of the stream request in data into the buffer in extra: either reports
     * the bytes read or finishes the stream.
     */
    @Override
    public void performRead() {
        try {
            StreamRequest request = (StreamRequest) this.data;
            ByteBuffer buffer = (ByteBuffer) this.extra;
            ReadableByteChannel channel = request.channel;
            CallbackDispatcher dispatcher = request.dispatcher;
            int read;
            // Without a channel the step behaves as end of stream; readCount counts only reads
            // that were actually made.
            if (channel != null) {
                request.readCount++;
                read = channel.read(buffer);
            } else {
                read = -1;
            }
            // Any result other than -1, including 0 bytes, is reported as a completed read
            // together with the same buffer.
            if (read != -1) {
                ResponseDetails response = request.response;
                dispatcher.post(new ProviderHandle(dispatcher, response, buffer), "onReadCompleted");
                return;
            }
            Channel openChannel = request.channel;
            if (openChannel != null) {
                openChannel.close();
            }
            // Moving the state from 5 to 7 succeeds only once, so the disconnect and onSucceeded
            // are fired at most once even if end of stream is reached repeatedly; in any other
            // state only the channel is closed.
            if (request.state.compareAndSet(5, 7)) {
                request.runGuarded(new DisconnectTask(request, 0), "fireDisconnect");
                ResponseDetails response = request.response;
                dispatcher.postFinal(new SuccessTask(dispatcher, response, 0), "onSucceeded");
            }
        } catch (Throwable thrown) {
            // IOException from read or close is rethrown as it is, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A constant priority; the same value is returned for every type.
     */
    @Override
    public int getPriority() {
        return 2;
    }

    /**
     * Only type 7 keeps the config, in extra; every other type ignores it.
     */
    @Override
    public void setConfig(JSONObject config) {
        switch (type) {
            case 7:
                this.extra = config;
                return;
            default:
                return;
        }
    }

    @Override
    public void onResume() {}

    @Override
    public void onCreate(Context context) {}

    @Override
    public void onPause() {}

    @Override
    public void onStop() {}

    @Override
    public void onActivityCreated(Activity activity) {}

    /**
     * General constructor: the caller chooses the type and fills both slots directly.
     */
    public SdkBridge(Object first, int type, Object second) {
        this.type = type;
        data = first;
        extra = second;
    }

    /**
     * Type 18 keeps only the handle, in extra; data stays null.
     */
    public SdkBridge(ProviderHandle handle) {
        type = 18;
        this.extra = handle;
    }

    /**
     * Sets only the type; both slots stay null.
     */
    public SdkBridge(char marker, int type) {
        this.type = type;
    }

    /**
     * Type 21: the runtime the adapter entry points check before scheduling, and the name that
     * getName-style callers read from extra.
     */
    public SdkBridge(String name, AdapterRuntime runtime) {
        type = 21;
        this.data = runtime;
        this.extra = name;
    }

    /**
     * Type 0, the connectivity adapter: extra is the web controller that onConnectionChanged
     * reports to, and data is the chosen strategy.
     */
    public SdkBridge(WebController controller, JSONObject config, Context context) {
        type = 0;
        this.extra = controller;
        Object strategy;
        // A strategy value of 1 forces AdStateHandler; otherwise the callback strategy is used
        // only when ACCESS_NETWORK_STATE is granted, and AdStateHandler is the fallback.
        if (config.optInt("connectivityStrategy") == 1) {
            strategy = new AdStateHandler(this);
        } else if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")
                == PackageManager.PERMISSION_GRANTED) {
            strategy = new NetworkCallbackStrategy(this);
        } else {
            strategy = new AdStateHandler(this);
        }
        // The strategy receives this bridge before data is assigned, so it must not read data
        // while it is being constructed.
        data = strategy;
        DebugLog.log(SdkBridge.class.getSimpleName(),
                "created ConnectivityAdapter with strategy ".concat(strategy.getClass().getSimpleName()));
    }

    public SdkBridge(MediationCore core) {
        type = 22;
        this.data = core;
    }

    /**
     * Type 25: data starts as an empty SparseIntArray, and the argument must be non-null before it
     * is stored.
     */
    public SdkBridge(com.google.android.gms.common.a api) {
        type = 25;
        data = new SparseIntArray();
        Checks.notNull(api);
        this.extra = api;
    }

    /**
     * Both branches keep the database in data; type 16 pairs it with insert adapter kind 5 and
     * every other type with kind 1.
     */
    public SdkBridge(WorkDatabase_Impl database, int type) {
        this.type = type;
        switch (type) {
            case 16:
                this.data = database;
                extra = new InsertAdapter(database, 5);
                return;
            default:
                this.data = database;
                extra = new InsertAdapter(database, 1);
                return;
        }
    }

    /**
     * Type 9: the host goes in data and its loader store in extra, which is fetched from the view
     * model store.
     */
    public SdkBridge(LifecycleHost host, ModelStore store) {
        this.type = 9;
        this.data = host;
        ProviderHandle provider = new ProviderHandle(store, LoaderStore.FACTORY);
        String canonicalName = LoaderStore.class.getCanonicalName();
        // Local and anonymous classes have no canonical name and so cannot form the key.
        if (canonicalName == null) {
            ArgumentErrors.fail("Local and anonymous classes can not be ViewModels");
            throw null;
        }
        // Uses the same key that ViewModelProvider builds by default, so this lookup finds the
        // store under the key it would otherwise get.
        extra = (LoaderStore) provider.get(LoaderStore.class,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
    }

    /**
     * Type 12: an empty map in extra next to the profile store.
     */
    public SdkBridge(ProfileStoreBoundaryInterface store) {
        type = 12;
        extra = new HashMap<>();
        this.data = store;
    }

    /**
     * Type 14: the int only selects this overload; data is the shared service locator that the
     * init and load methods resolve scopes from.
     */
    public SdkBridge(int marker) {
        type = 14;
        data = ServiceLocator.INSTANCE;
    }

    /**
     * Type 4: data is the codec factory, and extra is the concurrent cache that getOrCreate fills.
     */
    public SdkBridge(Factory factory) {
        type = 4;
        this.data = factory;
        extra = new ConcurrentHashMap<>();
    }

    /**
     * Type 6: the watcher is attached to the field immediately, and a shared editable factory is
     * installed.
     */
    public SdkBridge(EditText editText) {
        type = 6;
        this.data = editText;
        EditTextWatcher watcher = new EditTextWatcher(editText);
        this.extra = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked creation: the shared factory is built once under LOCK, and later calls
        // skip the lock.
        if (WatcherEditableFactory.instance == null) {
            synchronized (WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();
                    try {
                        // The lookup does not initialize the class (false), and it uses this
                        // factory's class loader.
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // the watcher class is optional
                    }
                    WatcherEditableFactory.instance = factory;
                }
            }
        }
        // Setting the factory after the watcher is attached means that editables created from now
        // on come from the shared factory.
        editText.setEditableFactory(WatcherEditableFactory.instance);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any Throwable, checked or not,
        // leaves the method unchanged; the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
