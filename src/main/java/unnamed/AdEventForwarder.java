/*
 * Serves as one shared implementation of many single-method callback interfaces, with the variant
 * field choosing behaviour in the callbacks that several interfaces have in common. Ad lifecycle
 * callbacks wrap the incoming ad info or error and post a task with no delay to either the banner
 * relay or the rewarded relay. When that relay has no listener, nothing is posted.
 * getRemoteVersion and getLocalVersion report the remote and bundled versions of one dynamite
 * module, and the remote path caches in DynamiteLoading whether a custom class loader is in use.
 * Static helpers read and write longs in a mediation preferences file, pick a preferences store by
 * type, and cut a loaded config down to chosen keys.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;

import com.google.android.gms.dynamite.DynamiteModule$DynamiteLoaderClassLoader;
import com.ironsource.sdk.controller.OpenUrlActivity;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventForwarder implements MenuCallback, SplitStrategy, RemoteInvocation, AnrCallback, ElapsedClock, AdEventListener, UiThreadStats, RewardedAdListener, ModuleVersions, ModelFactory, ClassFilter {
    /**
     * Selects behaviour in the shared callbacks: 10 routes events to the banner relay, and any
     * other value routes them to the rewarded relay. The no-argument constructor uses 17, so it
     * takes the rewarded path.
     */
    public final int variant;

    @Override
    public ScopedModel create(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    /**
     * Throwing here turns the handler giving up into an uncaught exception on the calling thread.
     */
    @Override
    public void onGiveUp() {
        throw new RuntimeException("ANRHandler has given up");
    }

    @Override
    public int getRemoteVersion(Context context, boolean forceCheck) {
        try {
            Boolean bool;
            // The loader decision is made under the DynamiteLoading class lock, and only while
            // remoteLoaderEnabled is still null. Once it holds a value, later calls skip straight
            // to the version query below.
            synchronized (DynamiteLoading.class) {
                bool = DynamiteLoading.remoteLoaderEnabled;
                if (bool == null) {
                    try {
                        // Reflects on the static sClassLoader field of the loader class as loaded
                        // by the app's class loader. A missing class or field, or an access
                        // failure, lands in the catch below, which caches false.
                        Field declaredField = context.getApplicationContext().getClassLoader().loadClass(DynamiteModule$DynamiteLoaderClassLoader.class.getName()).getDeclaredField("sClassLoader");
                        // Locks the field's declaring class so that the read and any write of
                        // sClassLoader happen as one step with respect to other code locking that
                        // class.
                        synchronized (declaredField.getDeclaringClass()) {
                            ClassLoader classLoader = (ClassLoader) declaredField.get(null);
                            // sClassLoader has three states. The system loader is what this method
                            // stores when it gives up, so it reads as false. Any other non-null
                            // loader is reused and reads as true. Null means nothing is decided
                            // yet, so a loader is built in the branch below.
                            if (classLoader == ClassLoader.getSystemClassLoader()) {
                                bool = Boolean.FALSE;
                            } else if (classLoader != null) {
                                try {
                                    // A LoadingFailure while installing the existing loader is
                                    // ignored, and the flag still becomes true.
                                    DynamiteLoading.installLoader(classLoader);
                                } catch (LoadingFailure unused) {
                                }
                                bool = Boolean.TRUE;
                            } else {
                                // When remote loading is not possible for this context, 0 is
                                // returned before anything is cached, so the next call runs the
                                // whole check again.
                                if (!DynamiteLoading.canLoadRemote(context)) {
                                    return 0;
                                }
                                Boolean bool2 = Boolean.TRUE;
                                if (!DynamiteLoading.loaderDisabled && !bool2.equals(null)) {
                                    try {
                                        // The first query passes true as its third argument and
                                        // runs before any loader is installed. If no dex path was
                                        // recorded, that version is returned and
                                        // remoteLoaderEnabled stays null, so the next call repeats
                                        // this lookup.
                                        int version = DynamiteLoading.queryRemoteVersion(context, forceCheck, true);
                                        String str = DynamiteLoading.loaderDexPath;
                                        if (str == null || str.isEmpty()) {
                                            return version;
                                        }
                                        // A shared loader is preferred. Without one, a loader over
                                        // the dex path is built with the system loader as its
                                        // parent: the API 29 factory on Android 10 and later,
                                        // DelegatingPathLoader before that.
                                        ClassLoader loader = ClassLoaders.sharedLoader();
                                        if (loader == null) {
                                            if (Build.VERSION.SDK_INT >= 29) {
                                                Api29Loaders.prepare();
                                                String dexPath = DynamiteLoading.loaderDexPath;
                                                Checks.notNull(dexPath);
                                                loader = Api29Loaders.create(ClassLoader.getSystemClassLoader(), dexPath);
                                            } else {
                                                String dexPath = DynamiteLoading.loaderDexPath;
                                                Checks.notNull(dexPath);
                                                loader = new DelegatingPathLoader(dexPath, ClassLoader.getSystemClassLoader());
                                            }
                                        }
                                        DynamiteLoading.installLoader(loader);
                                        // Storing the new loader in sClassLoader sends later calls
                                        // down the reuse branch above instead of rebuilding it.
                                        declaredField.set(null, loader);
                                        DynamiteLoading.remoteLoaderEnabled = bool2;
                                        return version;
                                    } catch (LoadingFailure unused2) {
                                        // On failure the system loader is stored, which the check
                                        // above reads as false on later calls.
                                        declaredField.set(null, ClassLoader.getSystemClassLoader());
                                        bool = Boolean.FALSE;
                                    }
                                } else {
                                    declaredField.set(null, ClassLoader.getSystemClassLoader());
                                    bool = Boolean.FALSE;
                                }
                            }
                        }
                    } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
                        // Any reflection failure also caches false, so from then on the version
                        // comes from the loader binder.
                        String valueOf = String.valueOf(e.toString());
                        Log.w("DynamiteModule", valueOf.length() != 0 ? "Failed to load module via V2: ".concat(valueOf) : new String("Failed to load module via V2: "));
                        bool = Boolean.FALSE;
                    }
                    DynamiteLoading.remoteLoaderEnabled = bool;
                }
            }
            // When the flag is true, DynamiteLoading is asked directly with false as the third
            // argument. A LoadingFailure is logged and yields 0.
            if (bool.booleanValue()) {
                try {
                    return DynamiteLoading.queryRemoteVersion(context, forceCheck, false);
                } catch (LoadingFailure e) {
                    String valueOf2 = String.valueOf(e.getMessage());
                    Log.w("DynamiteModule", valueOf2.length() != 0 ? "Failed to retrieve remote module version: ".concat(valueOf2) : new String("Failed to retrieve remote module version: "));
                    return 0;
                }
            } else {
                // When the flag is false, the loader binder is used. A null binder falls through
                // to the final return of 0.
                DynamiteLoaderBinder loaderBinder = DynamiteLoading.getLoader(context);
                if (loaderBinder != null) {
                    Cursor cursor = null;
                    try {
                        // Transaction 6 returns the loader's interface version, which picks one of
                        // the three request shapes below.
                        Parcel versionReply = loaderBinder.transact(loaderBinder.obtainRequest(), 6);
                        int interfaceVersion = versionReply.readInt();
                        versionReply.recycle();
                        // For interface version 3 or above, a cursor already cached in this
                        // thread's LoaderThreadState answers first, with the module version in
                        // column 0.
                        if (interfaceVersion >= 3) {
                            ThreadLocal threadLocal = DynamiteLoading.threadState;
                            LoaderThreadState state = (LoaderThreadState) threadLocal.get();
                            if (state != null) {
                                Cursor cachedCursor = state.cursor;
                                if (cachedCursor != null) {
                                    return cachedCursor.getInt(0);
                                }
                            }
                            // Otherwise the binder is asked for a cursor, passing the context
                            // wrapped in an ObjectHandle, the forceCheck flag and the value held
                            // in requestStartTime. The cursor comes back wrapped the same way.
                            cursor = (Cursor) ObjectHandle.unwrap(loaderBinder.queryForCursor(new ObjectHandle(context), forceCheck, (Long) DynamiteLoading.requestStartTime.get()));
                            if (cursor != null && cursor.moveToFirst()) {
                                int version = cursor.getInt(0);
                                // Only a positive version is cached, and only when the thread has
                                // a state with no cursor yet. In every other case the finally
                                // block closes the cursor. For example, a version of 0 is returned
                                // and its cursor is closed.
                                if (version > 0) {
                                    LoaderThreadState current = (LoaderThreadState) threadLocal.get();
                                    if (current != null && current.cursor == null) {
                                        current.cursor = cursor;
                                        // The thread state now owns the cursor, so it is not closed here
                                        cursor = null;
                                    }
                                }
                                return version;
                            }
                            // A null cursor, or one with no first row, yields 0.
                            Log.w("DynamiteModule", "Failed to retrieve remote module version.");
                            return 0;
                        }
                        // Interface version 2 sends transaction 5 carrying the context handle, the
                        // module id string and forceCheck as 1 or 0. Any lower version sends the
                        // same request as transaction 3.
                        if (interfaceVersion == 2) {
                            Log.w("DynamiteModule", "IDynamite loader version = 2, no high precision latency measurement.");
                            Parcel request = loaderBinder.obtainRequest();
                            ParcelWriter.writeInterface(request, new ObjectHandle(context));
                            request.writeString("com.google.android.gms.cronet_dynamite");
                            request.writeInt(forceCheck ? 1 : 0);
                            Parcel reply = loaderBinder.transact(request, 5);
                            int version = reply.readInt();
                            reply.recycle();
                            return version;
                        }
                        Log.w("DynamiteModule", "IDynamite loader version < 2, falling back to getModuleVersion2");
                        Parcel request = loaderBinder.obtainRequest();
                        ParcelWriter.writeInterface(request, new ObjectHandle(context));
                        request.writeString("com.google.android.gms.cronet_dynamite");
                        request.writeInt(forceCheck ? 1 : 0);
                        Parcel reply = loaderBinder.transact(request, 3);
                        int version = reply.readInt();
                        reply.recycle();
                        return version;
                    } catch (RemoteException e) {
                        String valueOf3 = String.valueOf(e.getMessage());
                        Log.w("DynamiteModule", valueOf3.length() != 0 ? "Failed to retrieve remote module version: ".concat(valueOf3) : new String("Failed to retrieve remote module version: "));
                        return 0;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }
            return 0;
        } catch (Throwable th) {
            // Any other throwable is rethrown unchanged after Checks.notNull is called on the
            // context. An Exception from that call is only logged.
            try {
                Checks.notNull(context);
            } catch (Exception e) {
                Log.e("CrashUtils", "Error adding exception to DropBox!", e);
            }
            throw th;
        }
    }

    /**
     * Copies into a new object only those listed keys that cfg contains, so absent keys are
     * skipped and an empty key array gives an empty object. For example, cfg {a:1, b:2} with keys
     * [b, c] gives {b:2}. A JSONException is rethrown unchecked.
     */
    public static JSONObject pickKeys(JSONObject cfg, String[] keys) {
        try {
            JSONObject out = new JSONObject();
            for (String k : keys) {
                if (cfg.has(k)) {
                    out.put(k, cfg.opt(k));
                }
            }
            return out;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Loads the mediation config for the application context and keeps only the keys in extraKeys.
     * adunit_data is removed first, so it never appears in the result even when it is listed.
     */
    public static JSONObject buildFilteredConfig(ArrayList extraKeys) {
        Context appCtx = AppContextHolder.get().getContext();
        MediationConfig cfgReader = MediationConfig.instance;
        JSONObject cfg = cfgReader.load(appCtx);
        String[] keys = (String[]) extraKeys.toArray(new String[0]);
        cfg.remove("adunit_data");
        return pickKeys(cfg, keys);
    }

    public Intent createOpenUrlIntent(Context ctx) {
        // getClass on a null context throws a NullPointerException before any other work. The
        // other methods here use the same pattern to reject a null argument.
        ctx.getClass();
        return new Intent(ctx, OpenUrlActivity.class);
    }

    /**
     * Reads from the private Mediation_Shared_Preferences file that saveLong writes to,
     * and returns -1 when the key is absent.
     */
    public static long loadLong(Context ctx, String key) {
        ctx.getClass();
        return ctx.getSharedPreferences("Mediation_Shared_Preferences", Context.MODE_PRIVATE).getLong(key, -1L);
    }

    /**
     * Maps type through IntEnums.ordinal and the PrefsTypeMapping table to a store for one named
     * preferences file. Mapped case 4 gives null, and type 0 reaches throw null, which raises a
     * NullPointerException.
     */
    public static PrefsStore getPrefsForType(Context ctx, int type) {
        ctx.getClass();
        if (type != 0) {
            switch (PrefsTypeMapping.ordinals[IntEnums.ordinal(type)]) {
                case 1:
                    return new PrefsStore(ctx, "supersonic_shared_preferen");
                case 2:
                    return new PrefsStore(ctx, "unityads-installinfo");
                case 3:
                    return new PrefsStore(ctx, "unity3d_shrd_pref");
                case 4:
                    return null;
                default:
                    Failures.unreachable();
                    return null;
            }
        }
        throw null;
    }

    public static void saveLong(Context ctx, String key, long val) {
        ctx.getClass();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a loadLong right after this call already sees the new value.
        SharedPreferences.Editor editor = ctx.getSharedPreferences("Mediation_Shared_Preferences", Context.MODE_PRIVATE).edit();
        editor.putLong(key, val);
        editor.apply();
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public long elapsedRealtime() {
        // Counts from boot, including deep sleep, so wall-clock changes do not affect it.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
    }

    @Override
    public void release() {
    }

    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        return null;
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        return null;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public List getExtraItems() {
        return null;
    }

    @Override
    public List getItems() {
        return null;
    }

    @Override
    public boolean supports(Class cls) {
        return false;
    }

    /**
     * Sends one call to the app set service and completes the given TaskCompletion through the
     * callback binder written last.
     */
    @Override
    public void accept(Object client, Object completion) {
        AppSetClient request = (AppSetClient) client;
        TaskCompletion response = (TaskCompletion) completion;
        AppSetServiceProxy service = (AppSetServiceProxy) request.getService();
        AppSetInfoCallback taskBinder = new AppSetInfoCallback(response);
        Parcel send = Parcel.obtain();
        // The request holds, in order, the interface token, an int 1, a header section opened and
        // closed by ParcelHeaders, and then the callback binder. The service reads these fields in
        // this order, so they must not be reordered.
        send.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
        send.writeInt(1);
        ParcelHeaders.finish(send, ParcelHeaders.begin(send, 20293));
        send.writeStrongBinder(taskBinder);
        Parcel reply = Parcel.obtain();
        try {
            service.remote.transact(1, send, reply, 0);
            // readException turns an error reported by the remote side into an exception here. A
            // RemoteException is rethrown unchecked, and both parcels are recycled in every case.
            reply.readException();
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            send.recycle();
            reply.recycle();
        }
    }

    /**
     * Loads the module's descriptor class by name through the application class loader. Its static
     * MODULE_VERSION is returned only when its MODULE_ID equals the expected module id string. A
     * mismatch, a missing class or any other exception gives 0.
     */
    @Override
    public int getLocalVersion(Context ctx) {
        try {
            ClassLoader cl = ctx.getApplicationContext().getClassLoader();
            String descriptor = String.valueOf(".ModuleDescriptor").length() != 0 ? "com.google.android.gms.dynamite.descriptors.com.google.android.gms.cronet_dynamite".concat(".ModuleDescriptor") : new String("com.google.android.gms.dynamite.descriptors.com.google.android.gms.cronet_dynamite".concat(".ModuleDescriptor"));
            Class<?> clz = cl.loadClass(descriptor);
            Field id = clz.getDeclaredField("MODULE_ID");
            Field ver = clz.getDeclaredField("MODULE_VERSION");
            if (!Equality.areEqual(id.get(null), "com.google.android.gms.cronet_dynamite")) {
                String s1 = String.valueOf(id.get(null));
                String s2 = "com.google.android.gms.cronet_dynamite";
                StringBuilder sb = new StringBuilder(50 + String.valueOf(s1).length() + s2.length());
                sb.append("Module descriptor id '");
                sb.append(s1);
                sb.append("' didn't match expected id '");
                sb.append(s2);
                sb.append("'");
                Log.e("DynamiteModule", sb.toString());
                return 0;
            }
            return ver.getInt(null);
        } catch (ClassNotFoundException e) {
            String s1 = "com.google.android.gms.cronet_dynamite";
            StringBuilder sb = new StringBuilder(45 + s1.length());
            sb.append("Local module descriptor class for ");
            sb.append(s1);
            sb.append(" not found.");
            Log.w("DynamiteModule", sb.toString());
            return 0;
        } catch (Exception e) {
            String valueOf = String.valueOf(e.getMessage());
            Log.e("DynamiteModule", valueOf.length() != 0 ? "Failed to load module descriptor class: ".concat(valueOf) : new String("Failed to load module descriptor class: "));
            return 0;
        }
    }

    @Override
    public Iterator iterator(TextSplitter splitter, CharSequence text) {
        return new SplitIterator(splitter, text);
    }

    public AdEventForwarder(int discriminator, Object marker) {
        this.variant = discriminator;
    }

    public AdEventForwarder(int discriminator) {
        this.variant = discriminator;
    }

    @Override
    public void onAdRewarded(LevelPlayReward reward, AdInfoData ev) {
        ev.getClass();
        // The reward details combine the ad unit name with the reward's name and amount.
        RewardDetails md = new RewardDetails(0, ev.getAdUnitName(), false, reward.getName(), reward.getAmount(), null);
        RewardedCallbackRelay tracker = RewardedCallbackRelay.instance;
        AdInfoWrapper origin = new AdInfoWrapper(new AdInfoAdapter(ev));
        // The listener is checked on the calling thread, and the task then runs on the main
        // thread. With no listener, the event is dropped.
        if (tracker.listener != null) {
            MainThreadPoster.post(new RewardedRewardTask(tracker, md,
                    origin, 0), 0L);
        }
    }

    @Override
    public void onAdClosed(AdInfoData ev) {
        RewardedCallbackRelay tracker = RewardedCallbackRelay.instance;
        AdInfoWrapper origin = new AdInfoWrapper(new AdInfoAdapter(ev));
        if (tracker.listener != null) {
            MainThreadPoster.post(new DeferredCall(tracker, origin,
                    16, false), 0L);
        }
    }

    @Override
    public void onAdClicked(AdInfoData ev) {
        // Variant 10 posts a banner click event (BannerEventTask kind 0). Every other variant
        // posts a RewardedRewardTask of kind 1, whose reward details carry an empty name and an
        // amount of 0.
        switch (this.variant) {
            case 10:
                ev.getClass();
                BannerCallbackRelay tracker = BannerCallbackRelay.instance;
                AdInfoWrapper origin = new AdInfoWrapper(new AdInfoAdapter(ev));
                if (tracker.listener != null) {
                    MainThreadPoster.post(new BannerEventTask(tracker, origin,
                            0), 0L);
                    break;
                }
                break;
            default:
                RewardDetails md = new RewardDetails(0, ev.getAdUnitName(), false, "", 0, null);
                RewardedCallbackRelay tracker2 = RewardedCallbackRelay.instance;
                AdInfoWrapper origin2 = new AdInfoWrapper(new AdInfoAdapter(ev));
                if (tracker2.listener != null) {
                    MainThreadPoster.post(new RewardedRewardTask(tracker2, md,
                            origin2, 1), 0L);
                    break;
                }
                break;
        }
    }

    @Override
    public void onAdDisplayed(AdInfoData ev) {
        // Displayed events use state-task kind 1, while onAdLoaded uses kind 0, for both the
        // banner and the rewarded relays.
        switch (this.variant) {
            case 10:
                ev.getClass();
                BannerCallbackRelay tracker = BannerCallbackRelay.instance;
                AdInfoWrapper origin = new AdInfoWrapper(new AdInfoAdapter(ev));
                if (tracker.listener != null) {
                    MainThreadPoster.post(new BannerStateTask(tracker, origin, 1), 0L);
                    break;
                }
                break;
            default:
                RewardedCallbackRelay tracker2 = RewardedCallbackRelay.instance;
                AdInfoWrapper origin2 = new AdInfoWrapper(new AdInfoAdapter(ev));
                if (tracker2.listener != null) {
                    MainThreadPoster.post(new RewardedStateTask(tracker2, origin2, 1), 0L);
                    break;
                }
                break;
        }
    }

    @Override
    public void onAdLeftApplication(AdInfoData ev) {
        // Always goes to the banner relay, whatever the variant, as BannerEventTask kind 1.
        ev.getClass();
        BannerCallbackRelay tracker = BannerCallbackRelay.instance;
        AdInfoWrapper origin = new AdInfoWrapper(new AdInfoAdapter(ev));
        if (tracker.listener != null) {
            MainThreadPoster.post(new BannerEventTask(tracker, origin, 1), 0L);
        }
    }

    @Override
    public void onAdLoadFailed(AdErrorInfo err) {
        switch (this.variant) {
            case 10:
                BannerCallbackRelay tracker = BannerCallbackRelay.instance;
                // Only the error code and message are copied into the LoadError that is posted.
                LoadError details = new LoadError(err.getErrorCode(), err.getErrorMessage());
                if (tracker.listener != null) {
                    MainThreadPoster.post(new DeferredCall(tracker, details,
                            8, false), 0L);
                    break;
                }
                break;
            default:
                RewardedCallbackRelay tracker2 = RewardedCallbackRelay.instance;
                LoadError details2 = new LoadError(err.getErrorCode(), err.getErrorMessage());
                if (tracker2.listener != null) {
                    MainThreadPoster.post(new DeferredCall(tracker2, details2,
                            15, false), 0L);
                    break;
                }
                break;
        }
    }

    @Override
    public void onAdLoaded(AdInfoData ev) {
        switch (this.variant) {
            case 10:
                ev.getClass();
                BannerCallbackRelay tracker = BannerCallbackRelay.instance;
                AdInfoWrapper origin = new AdInfoWrapper(new AdInfoAdapter(ev));
                if (tracker.listener != null) {
                    MainThreadPoster.post(new BannerStateTask(tracker, origin, 0), 0L);
                    break;
                }
                break;
            default:
                ev.getClass();
                RewardedCallbackRelay tracker2 = RewardedCallbackRelay.instance;
                AdInfoWrapper origin2 = new AdInfoWrapper(new AdInfoAdapter(ev));
                if (tracker2.listener != null) {
                    MainThreadPoster.post(new RewardedStateTask(tracker2, origin2, 0), 0L);
                    break;
                }
                break;
        }
    }

    @Override
    public void onAdDisplayFailed(AdErrorInfo err, AdInfoData ev) {
        // Always goes to the rewarded relay, carrying both the error and the wrapped ad info.
        ev.getClass();
        LoadError info = new LoadError(err.getErrorCode(), err.getErrorMessage());
        RewardedCallbackRelay tracker = RewardedCallbackRelay.instance;
        AdInfoWrapper origin = new AdInfoWrapper(new AdInfoAdapter(ev));
        if (tracker.listener != null) {
            MainThreadPoster.post(new DispatchTask(13, tracker,
                    info, origin), 0L);
        }
    }

    public AdEventForwarder() {
        this.variant = 17;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original exception propagate unchanged. The RuntimeException
        // return type lets callers write throw sneakyThrow(e), so the compiler treats that path as
        // ending.
        throw (T) thrown;
    }
}
