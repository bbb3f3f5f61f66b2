/*
 * A single handler type whose int kind picks one of many unrelated roles, with two untyped slots,
 * primary and secondary, holding that role's objects. Each constructor sets kind and fills the
 * slots, and each method casts the slots to the types it expects, so calling a method on an
 * instance built for another role fails with a ClassCastException. The roles include shown-ad-unit
 * state callbacks that refuse load and show, banner and interstitial adapter callbacks that
 * forward results to adapter listeners, and fragment lifecycle propagation up to parent managers.
 * Others look up transport backends, rebuild progress-bar drawables, dispatch window insets,
 * migrate a work database, compute AES-CMAC tags and answer device-data requests. Lazily filled
 * slots, such as the backend map and the first tiled bitmap, are cached on the instance and reused
 * by later calls.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSeekBar;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.api.Status;
import com.ironsource.adapters.unityads.interstitial.UnityAdsInterstitialAdapter;
import com.unity3d.ads.InterstitialAd;
import com.unity3d.ads.LoadListener;
import com.unity3d.ads.UnityAdsError;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStateHandler implements ConnectivityReceiverHost, PayloadSource, LoadCallback, Prf, ComponentFactory,
        InsetsListener, StartListener, LoadListener, AdEventListener, AdState, InstanceFactory {

    /** Selects which of the behaviours below this instance performs. */
    public int kind;
    /**
     * Meaning depends on kind: for example an AdUnit, a FragmentManager, a Context, an AES key
     * spec, a JSON name or a Rect scratch buffer, read back only through unchecked casts in the
     * methods below.
     */
    public Object primary;
    /**
     * Second per-kind slot; some methods fill it lazily on first use (the backend name map, the
     * first bitmap seen while tinting), and onAdExpired clears it for kind 3.
     */
    public Object secondary;

    /**
     * Kind 9 pairs the current executor with a fresh KeyValueStore, and kind 25 creates the two
     * maps that notifyStatus reads. Every other value, including 6 from the point constructor, is
     * rewritten to 6 with point storage, so new AdStateHandler(3) ends with kind 6.
     */
    public AdStateHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9: {
                secondary = SharedStatics.executorProvider().current();
                primary = new KeyValueStore(13);
                return;
            }
            case 25:
                // The maps are synchronized because notifyStatus locks on each map object while
                // copying it; weak keys let entries disappear once nothing else references the
                // key.
                primary = Collections.synchronizedMap(new WeakHashMap<>());
                secondary = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            // The default branch covers kind 6 itself, which the CompletedPoint constructor passes
            // in before combinePoints fills the arrays.
            default:
                // a point whose extra coordinate is a fresh ten-limb field element
                this.kind = 6;
                primary = new SharedTriple(6);
                secondary = new long[10];
                return;
        }
    }

    /**
     * The context is ignored; each call returns a new mutable object, so callers never share state
     * through it.
     */
    @Override
    public JSONObject createEmptyPayload(final Context context) {
        return new JSONObject();
    }

    /**
     * The first call reads the backend table from service metadata and caches it in secondary, so
     * PackageManager is queried once per instance. Even a failed read caches an empty map and is
     * not retried. The result is null when the name is unmapped or the class cannot be created.
     */
    public CctBackendFactory findBackendFactory(String name) {
        if (this.secondary == null) {
            Context context = (Context) this.primary;
            BaseBundle metadata;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metadata = null;
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA; without it metaData would come
                    // back null and no backends would be found.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metadata = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                metadata = null;
            }
            Map backends;
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                // An empty map rather than null keeps the lookup below free of null checks and
                // makes every name resolve to null.
                backends = Collections.EMPTY_MAP;
            } else {
                HashMap classNames = new HashMap<>();
                for (String key : metadata.keySet()) {
                    Object value = metadata.get(key);
                    // Only string values under keys starting with "backend:" count, and
                    // substring(8) strips that eight-character prefix to leave the factory class
                    // name. Example: "backend:com.x.Factory" = "cct, legacy" maps both "cct" and
                    // "legacy" to "com.x.Factory".
                    if (value instanceof String && key.startsWith("backend:")) {
                        // A limit of -1 keeps trailing empty pieces, so "a,,b," gives ["a", "",
                        // "b", ""]; the trim and isEmpty check below drop the blanks.
                        String[] parts = ((String) value).split(",", -1);
                        for (String part : parts) {
                            String backendName = part.trim();
                            if (!backendName.isEmpty()) {
                                // If two metadata keys list the same name, the one visited later
                                // in the bundle's key order wins.
                                classNames.put(backendName, key.substring(8));
                            }
                        }
                    }
                }
                backends = classNames;
            }
            this.secondary = backends;
        }
        String className = (String) ((Map) this.secondary).get(name);
        if (className == null) {
            return null;
        }
        try {
            // The class needs a no-argument constructor that reflection can reach; each checked
            // reflective failure below is logged and turned into a null result.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor(null).newInstance(null);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        }
        return null;
    }

    /**
     * The event first goes to the parent fragment's manager with recursive set, and that manager
     * forwards it further up in the same way. The root manager's callbacks are therefore reached
     * before this manager looks at its own list.
     */
    public void dispatchLifecycleA(Fragment fragment, boolean recursive) {
        // getClass() here is an explicit null check: a null fragment throws before any manager is
        // notified.
        fragment.getClass();
        Fragment parent = ((FragmentManager) primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchLifecycleA(fragment, true);
        }
        // The copy-on-write list gives an iterator over a snapshot, so callbacks registered or
        // removed during dispatch don't disturb this pass.
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    /**
     * Same parent-first propagation as dispatchLifecycleA, for a different lifecycle event.
     */
    public void dispatchLifecycleB(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchLifecycleB(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    /**
     * Same parent-first propagation as dispatchLifecycleA, for a different lifecycle event.
     */
    public void dispatchLifecycleC(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchLifecycleC(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    /**
     * It reads manager.host.activity before propagating, so it requires the manager to have a
     * host; otherwise it works like dispatchLifecycleA.
     */
    public void dispatchLifecycleD(Fragment fragment, boolean recursive) {
        fragment.getClass();
        FragmentManager manager = (FragmentManager) this.primary;
        FragmentActivity activity = manager.host.activity;
        Fragment parent = manager.parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchLifecycleD(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    /**
     * Same parent-first propagation as dispatchLifecycleA, for a different lifecycle event.
     */
    public void dispatchLifecycleE(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchLifecycleE(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    /**
     * Same parent-first propagation as dispatchLifecycleA, for a different lifecycle event.
     */
    public void dispatchLifecycleF(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchLifecycleF(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    /**
     * The saved-state bundle is handed unchanged to every ancestor manager, so all levels see the
     * same instance.
     */
    public void dispatchLifecycleG(Fragment fragment, Bundle savedState, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchLifecycleG(fragment, savedState, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    /**
     * Same parent-first propagation as dispatchLifecycleA, for a different lifecycle event.
     */
    public void dispatchLifecycleH(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchLifecycleH(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    /**
     * Same parent-first propagation as dispatchLifecycleA, for a different lifecycle event.
     */
    public void dispatchLifecycleI(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchLifecycleI(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    /**
     * Same parent-first propagation as dispatchLifecycleA, for a different lifecycle event.
     */
    public void dispatchLifecycleJ(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchLifecycleJ(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    /**
     * Same parent-first propagation as dispatchLifecycleA, for a different lifecycle event.
     */
    public void dispatchLifecycleX(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchLifecycleX(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    /**
     * Like dispatchLifecycleD, it dereferences the host's activity first, so it needs a hosted
     * manager.
     */
    public void dispatchLifecycleY(Fragment fragment, boolean recursive) {
        fragment.getClass();
        FragmentManager manager = (FragmentManager) this.primary;
        FragmentActivity activity = manager.host.activity;
        Fragment parent = manager.parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchLifecycleY(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    /**
     * Same parent-first propagation as dispatchLifecycleA, for a different lifecycle event.
     */
    public void dispatchLifecycleZ(Fragment fragment, boolean recursive) {
        fragment.getClass();
        Fragment parent = ((FragmentManager) primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchLifecycleZ(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    /**
     * Order matters: applyProgressStyle reads index 0 as the indeterminate drawable and index 1 as
     * the progress drawable.
     */
    public static final int[] progressDrawableAttrs;
    static {
        progressDrawableAttrs = new int[]{android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    }

    /**
     * Reads both drawables from the attributes or default style, rebuilds them through
     * tintDrawable so bitmaps become tiled rounded shapes, and installs them on the seek bar in
     * primary. An attribute that is absent leaves the bar's current drawable in place.
     */
    public void applyProgressStyle(AttributeSet attrs, int defStyleAttr) {
        AbsSeekBar progressBar = (AbsSeekBar) this.primary;
        Context context = progressBar.getContext();
        SharedTriple a = SharedTriple.obtain(context, attrs, progressDrawableAttrs, defStyleAttr);
        Drawable indeterminate = a.getDrawable(0);
        if (indeterminate != null) {
            // An AnimationDrawable is rebuilt frame by frame because its frames are separate
            // drawables; one-shot mode and each frame's duration are copied across.
            if (indeterminate instanceof AnimationDrawable) {
                AnimationDrawable background = (AnimationDrawable) indeterminate;
                int frameCount = background.getNumberOfFrames();
                AnimationDrawable animationDrawable = new AnimationDrawable();
                animationDrawable.setOneShot(background.isOneShot());
                for (int i = 0; i < frameCount; ++i) {
                    // Frames are treated as progress, so bitmap frames are wrapped in a
                    // ClipDrawable; level 10000 is the maximum level, so the frame shows
                    // uncropped.
                    Drawable c = tintDrawable(background.getFrame(i), true);
                    c.setLevel(10000);
                    animationDrawable.addFrame(c, background.getDuration(i));
                }
                animationDrawable.setLevel(10000);
                indeterminate = animationDrawable;
            }
            progressBar.setIndeterminateDrawable(indeterminate);
        }
        Drawable progress = a.getDrawable(1);
        if (progress != null) {
            progressBar.setProgressDrawable(tintDrawable(progress, false));
        }
        // The typed attributes are released only after both indices have been read.
        a.recycle();
    }

    /**
     * Layer lists are rebuilt recursively: only layers whose id is progress or secondaryProgress
     * are clipped, and the rest keep their full size. A bitmap becomes a shape painted with a
     * bitmap shader, and any other drawable type is returned as is.
     */
    public Drawable tintDrawable(Drawable drawable, boolean isProgress) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable background = (LayerDrawable) drawable;
            int N = background.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[N];
            for (int i = 0; i < N; ++i) {
                int id = background.getId(i);
                outDrawables[i] = tintDrawable(background.getDrawable(i),
                        (id == android.R.id.progress || id == android.R.id.secondaryProgress));
            }
            // A new LayerDrawable starts with default ids, gravity, sizes and insets, so the loop
            // below copies each of them from the source layer at the same index.
            LayerDrawable newBackground = new LayerDrawable(outDrawables);
            for (int j = 0; j < N; ++j) {
                newBackground.setId(j, background.getId(j));
                newBackground.setLayerGravity(j, background.getLayerGravity(j));
                newBackground.setLayerWidth(j, background.getLayerWidth(j));
                newBackground.setLayerHeight(j, background.getLayerHeight(j));
                newBackground.setLayerInsetLeft(j, background.getLayerInsetLeft(j));
                newBackground.setLayerInsetRight(j, background.getLayerInsetRight(j));
                newBackground.setLayerInsetTop(j, background.getLayerInsetTop(j));
                newBackground.setLayerInsetBottom(j, background.getLayerInsetBottom(j));
                newBackground.setLayerInsetStart(j, background.getLayerInsetStart(j));
                newBackground.setLayerInsetEnd(j, background.getLayerInsetEnd(j));
            }
            return newBackground;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap met is remembered; later bitmaps never replace it.
            if (this.secondary == null) {
                this.secondary = bitmap;
            }
            // Eight radii give an x and a y radius of 5 for each of the four corners; no inner
            // rectangle is used.
            RoundRectShape roundRectShape = new RoundRectShape(new float[]{5.F, 5.F, 5.F, 5.F,
                    5.F, 5.F, 5.F, 5.F}, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
            // The bitmap repeats horizontally as the bar stretches and clamps vertically,
            // repeating its edge rows beyond its height.
            BitmapShader bitmapShader = new BitmapShader(bitmap, tileMode, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            // The source's colour filter is carried over so any tint on the bitmap survives the
            // swap to a shape.
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // A horizontal clip from the left means level 5000 shows the left half, which is how
            // progress layers show their value.
            return (isProgress ? new ClipDrawable(shapeDrawable, Gravity.LEFT,
                    ClipDrawable.HORIZONTAL) : shapeDrawable);
        } else {
            return drawable;
        }
    }

    /**
     * Converts a completed point into the four-coordinate form held by result: X' = X·T, Y' = Y·Z,
     * Z' = Z·T, and the extra coordinate = X·Y, each product written into result's existing limb
     * arrays.
     */
    public static void combinePoints(AdStateHandler result, CompletedPoint p) {
        SharedTriple pr = (SharedTriple) result.primary;
        SharedStatics.multiply((long[]) pr.first, (long[]) ((SharedTriple) p.xyz).first,
                (long[]) p.t);
        SharedStatics.multiply((long[]) pr.second, (long[]) ((SharedTriple) p.xyz).second,
                (long[]) ((SharedTriple) p.xyz).third);
        SharedStatics.multiply((long[]) pr.third, (long[]) ((SharedTriple) p.xyz).third,
                (long[]) p.t);
        SharedStatics.multiply((long[]) result.secondary, (long[]) ((SharedTriple) p.xyz).first,
                (long[]) ((SharedTriple) p.xyz).second);
    }

    /**
     * ":memory:" in any letter case and blank paths have no file behind them and are skipped.
     * SQLiteDatabase.deleteDatabase also removes the journal and related side files, and a failure
     * is logged rather than thrown.
     */
    public static void deleteDatabaseFile(String path) {
        if (!path.equalsIgnoreCase(":memory:") && path.trim().length() != 0) {
            Log.w("SupportSQLite", "deleting the database file: ".concat(path));
            try {
                SQLiteDatabase.deleteDatabase(new File(path));
                return;
            } catch (Exception e) {
                Log.w("SupportSQLite", "delete failed: ", e);
                return;
            }
        }
    }

    @Override
    public void onLoadStarted() {
        // Kind 9 copies a config value into its store, and every other kind treats a load starting
        // during this state as an error reported to the controller.
        switch (this.kind) {
            case 9: {
                String config = ConfigUtils.rawConfig;
                if (!TextUtils.isEmpty(config)) {
                    try {
                        // opt returns null when "chinaCDN" is absent, so a null is stored under
                        // "cncdn" in that case; malformed JSON lands in the catch and is reported,
                        // not thrown.
                        Object chinaCdn = new JSONObject(config).opt("chinaCDN");
                        ((KeyValueStore) this.primary).getClass();
                        KeyValueStore.put("cncdn", chinaCdn);
                    } catch (JSONException ex) {
                        ErrorReporter.instance.report(ex);
                        AdLog.INTERNAL.error(ex.toString());
                    }
                }
                return;
            }
            default:
                ((AdLoadController) this.primary).onLoadError("Loading an ad while loading");
                return;
        }
    }

    /**
     * Keeps entries whose descriptor target equals the string in primary, ignoring case, takes
     * their controllers, keeps those that are MessageHandlers and binds this handler to each.
     * Example: targets "BANNER", "native" and a null entry against "banner" bind only the first,
     * and only if its controller is a MessageHandler.
     */
    public void dispatchToHandlers(final Collection entries) {
        ArrayList all = CollectionUtils.toArrayList(entries);
        ArrayList matching = new ArrayList<>();
        int size = all.size();
        int handlerIndex = 0;
        int index = 0;
        while (index < size) {
            Object item = all.get(index);
            index++;
            MessageEntry entry = (MessageEntry) item;
            String target = (String) this.primary;
            if (entry != null) {
                String entryTarget = entry.descriptor.target;
                if (entryTarget != null && entryTarget.equalsIgnoreCase(target)) {
                    matching.add(item);
                }
            }
        }
        ArrayList controllers = new ArrayList<>(IterableUtils.sizeOrDefault(matching, 10));
        int matchingCount = matching.size();
        int matchingIndex = 0;
        while (matchingIndex < matchingCount) {
            Object item = matching.get(matchingIndex);
            matchingIndex++;
            controllers.add(((MessageEntry) item).controller);
        }
        ArrayList handlers = new ArrayList<>();
        int controllerCount = controllers.size();
        int controllerIndex = 0;
        while (controllerIndex < controllerCount) {
            Object item = controllers.get(controllerIndex);
            controllerIndex++;
            if (item instanceof MessageHandler) {
                handlers.add(item);
            }
        }
        int handlerCount = handlers.size();
        while (handlerIndex < handlerCount) {
            Object item = handlers.get(handlerIndex);
            handlerIndex++;
            ((MessageHandler) item).bind(this);
        }
    }

    /**
     * The returned maps are read-only views, not copies, so later putMapping calls show through
     * them.
     */
    public KindedPair buildSnapshot() {
        return new KindedPair(Collections.unmodifiableMap((HashMap) primary),
                7, Collections.unmodifiableMap((HashMap) secondary));
    }

    /**
     * Builds the request from the unit's factory using the phase and the RequestParams in
     * secondary, then wraps it in a session with the unit's logger. It bundles these with the
     * current executor provider and the unit's bridge; nothing is started here.
     */
    public LoadOperation createRequest(final boolean phase, final LoadHandler handler) {
        AdUnit unit = (AdUnit) this.primary;
        AdRequest request = unit.requestFactory.create(phase, (RequestParams) this.secondary);
        AdLogger logger = unit.logger;
        AdSession session = new AdSession(logger, request);
        ExecutorProvider provider = SharedStatics.executorProvider();
        SdkBridge bridge = unit.bridge;
        return new LoadOperation(provider, session, request, handler, bridge);
    }

    /**
     * Banner load success: this handler becomes the ad's event callback, so clicks, impressions,
     * showing and dismissal come back to the methods below. The view goes to the listener with
     * centered wrap-content layout params (-2 is WRAP_CONTENT).
     */
    @Override
    public void onAdLoaded(Object loadedAd) {
        BannerAd ad = (BannerAd) loadedAd;
        AdViewHolder view = (AdViewHolder) this.secondary;
        BannerAdapterListener listener = (BannerAdapterListener) this.primary;
        ad.getClass();
        AdLog log = AdLog.ADAPTER_CALLBACK;
        log.verbose();
        ad.setAdEventCallback(this);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = Gravity.CENTER;

        String creativeId = ((ads_mobile_sdk.cr) ad).getResponseInfo().d();
        // A non-empty creative id is logged and passed as one-entry metadata; a null or empty id
        // uses the overload without metadata.
        if (creativeId != null && creativeId.length() != 0) {
            FormatLogger.log(new Object[]{creativeId}, 1, "creativeId = %s", log);
            Map metadata = Collections.singletonMap("creativeId", creativeId);
            metadata.getClass();
            listener.reportBannerLoaded(view, params, metadata);
            return;
        }
        listener.reportBannerLoaded(view, params);
    }

    /**
     * Keeps two maps as inverses. A value stored under two keys keeps only the last key in the
     * reverse map, while both forward entries remain: put(A, 1) then put(B, 1) gives {A=1, B=1}
     * and {1=B}.
     */
    public void putMapping(Enum key, Object value) {
        ((HashMap) primary).put(key, value);
        ((HashMap) secondary).put(value, key);
    }

    @Override
    public void accept(final String str) {
        // Its only effect is to throw when str is null.
        str.toString();
    }

    @Override
    public void onAdInfoChanged(final AdInfo adInfo) {
        // While the ad is shown, this and the sibling callbacks below only log through the unit
        // and leave its state alone.
        adInfo.getClass();
        ((AdUnit) primary).log("onAdInfoChanged on shown state");
    }

    @Override
    public void onAdLoaded(final AdInfo adInfo) {
        adInfo.getClass();
        ((AdUnit) primary).log("onAdLoaded on shown state");
    }

    @Override
    public void onAdExpired() {
        // Kind 3 drops whatever secondary holds; the shown-state kinds only log.
        switch (kind) {
            case 3:
                secondary = null;
                return;
            default:
                ((AdUnit) primary).log("onAdExpired on shown state");
                return;
        }
    }

    /**
     * Looks up the lazy holder for the type, creating the component on first request through an
     * initializer bound to this container. getClass() throws if the type was never registered.
     */
    @Override
    public Component resolveSingleton(final ComponentType type) {
        Object entry = ((ComponentCache) this.secondary).get(ComponentKeys.of(type));
        entry.getClass();
        LazyComponent lazy = (LazyComponent) entry;
        Object existing = lazy.instance.get();
        return ((ComponentHolder) (existing == null
                ? lazy.initialize(new ComponentInitializer(this, 0, type)) : existing)).component;
    }

    @Override
    public void onAdLoadFailed(final AdError error) {
        String message = error.getMessage();
        ((AdUnit) this.primary).log("onAdLoadFailed on shown state with error: ".concat(message));
    }

    /**
     * On success the ad is stored in the adapter if the weak reference still holds it, and the
     * listener is told either way. On failure a missing error gives code 1000 and an empty
     * message. Code 52100 maps to failure category 1; anything else, including no error, maps to
     * 3.
     */
    @Override
    public void onAdLoaded(Object loadedAd, UnityAdsError unityAdsError) {
        InterstitialAd interstitialAd = (InterstitialAd) loadedAd;
        BaseAdapterListener listener = (InterstitialAdapterListener) this.primary;
        AdLog log = AdLog.ADAPTER_CALLBACK;
        if (interstitialAd != null) {
            log.verbose();
            UnityAdsInterstitialAdapter adapter =
                    (UnityAdsInterstitialAdapter) ((WeakReference) this.secondary).get();
            if (adapter != null) {
                adapter.d = interstitialAd;
            }
            listener.reportLoaded();
            return;
        }
        int code;
        if (unityAdsError != null) {
            code = unityAdsError.getCode();
        } else {
            code = 1000;
        }
        String message;
        if (unityAdsError != null) {
            message = unityAdsError.getMessage();
        } else {
            message = null;
        }
        if (message == null) {
            message = "";
        }
        LogFormatter.log(new Object[]{code, message}, 2, "Failed to load, errorCode = %s, errorMessage = %s", log);
        listener.reportLoadFailed(unityAdsError != null && unityAdsError.getCode() == 52100 ? 1 : 3, code, message);
    }

    @Override
    public void onAdDisplayed(AdInfo adInfo) {
        ((AdUnit) primary).log("onAdDisplayed on shown state");
    }

    /**
     * The binding is applied to the view before the listener is notified, so listeners see a bound
     * view. The controller then moves to a kind 19 state that keeps the binding.
     */
    @Override
    public void onLoadSucceeded(LoadResult result) {
        AdLoadController controller = (AdLoadController) primary;
        AdBinding binding = (AdBinding) secondary;
        binding.bind(((BoundAdView) controller.adView).getViewBinder(), (ViewConfig) controller.viewConfig);

        AdInfo adInfo = result.adInfo;
        if (adInfo != null) {
            AdLoadListener listener = (AdLoadListener) controller.listener;
            if (listener != null) {
                listener.onAdLoaded(adInfo);
            }
        }
        controller.state = new KindedPair(controller, 19, binding);
    }

    /**
     * NO_FILL maps to category 1 and every other code to 3; the enum ordinal is passed as the
     * numeric code and the message gets the code name appended.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        LogFormatter.log(new Object[]{error.getCode(), error.getMessage()}, 2,
                "failed to load, error code = %s, message = %s", AdLog.ADAPTER_CALLBACK);
        final BaseAdapterListener listener = (BannerAdapterListener) this.primary;
        final ErrorCode code = error.getCode();
        code.getClass();
        listener.reportLoadFailed(code == ErrorCode.NO_FILL ? 1 : 3, error.getCode().ordinal(),
                error.getMessage() + " (" + error.getCode() + ")");
    }

    @Override
    public void onAdClicked() {
        // Kind 0 is a banner click forwarded straight to the listener; other kinds log with the ad
        // info and post a notification to the main thread.
        switch (kind) {
            case 0:
                AdLog.ADAPTER_CALLBACK.verbose();
                ((BannerAdapterListener) this.primary).reportClick();
                return;
            default: {
                String message = AdLogger.format(((AdUnit) this.primary).logger,
                        "onAdClicked adInfo: " + (AdInfo) this.secondary, 2);
                AdLog.INTERNAL.verbose(message);
                // A zero delay still goes through the main-thread queue, so the notification runs
                // after the current main-thread work finishes.
                MainThreadExecutor.postDelayed(new ShownStateNotification(this, 0), 0L);
                return;
            }
        }
    }

    /**
     * The unit's state is replaced before the close notification is posted, so the listener
     * already sees the new state when it runs.
     */
    @Override
    public void onAdClosed() {
        AdUnit unit = (AdUnit) primary;
        String message = AdLogger.format(unit.logger, "onAdClosed adInfo: " + (AdInfo) secondary, 2);
        AdLog.INTERNAL.verbose(message);
        unit.state = new UnitState(unit, 2);
        MainThreadExecutor.postDelayed(new ShownStateNotification(this, 1), 0L);
    }

    @Override
    public void onAdDismissed() {
        AdLog.ADAPTER_CALLBACK.verbose();
        BannerAdapterListener listener = (BannerAdapterListener) primary;
        AdSession session = listener.session;
        // Notification code 4 is posted through the main-thread executor rather than run on the
        // caller's thread; onAdShowed does the same with code 2.
        ListenerNotification notification = new ListenerNotification(listener, 4);
        session.getClass();
        MainThreadExecutor.getInstance().execute(notification);
    }

    @Override
    public void onAdShowed() {
        AdLog.ADAPTER_CALLBACK.verbose();
        BannerAdapterListener listener = (BannerAdapterListener) primary;
        AdSession session = listener.session;
        ListenerNotification notification = new ListenerNotification(listener, 2);
        session.getClass();
        MainThreadExecutor.getInstance().execute(notification);
    }

    /**
     * Reverses the pending load: the listener hears the error first, then the binding is finished
     * with false, the pending load is cleared and the controller returns to idle. onDismissed
     * follows the same steps with true.
     */
    @Override
    public void onLoadFailed(final LoadError error) {
        final AdLoadController controller = (AdLoadController) primary;
        final AdLoadListener listener = (AdLoadListener) controller.listener;
        if (listener != null) {
            listener.onAdLoadFailed(error);
        }
        ((AdBinding) secondary).finish(false);
        controller.pendingLoad = null;
        controller.state = new IdleLoadState(17, controller);
    }

    @Override
    public void onAdDisplayFailed(AdError error) {
        String message = error.getMessage();
        ((AdUnit) this.primary).log("onAdDisplayFailed on shown state with error: ".concat(message));
    }

    /**
     * While shown, a load request is turned into error 629 reported through the unit, tagged with
     * its format and unit id.
     */
    @Override
    public void load() {
        AdUnit unit = (AdUnit) this.primary;
        String format = unit.format.toString();
        format.getClass();
        String unitId = unit.unitId;
        unit.reportLoadFailure(new AdError(629, format, unitId, "Load is called while ad is shown"), 0L);
    }

    @Override
    public void onAdImpression() {
        AdLog.ADAPTER_CALLBACK.verbose();
        ((BannerAdapterListener) this.primary).reportImpression(new LinkedHashMap<>());
    }

    @Override
    public void onShowFailed(final AdError error) {
        AdUnit unit = ((AdUnit) this.primary);
        unit.reportShowFailure(error, (AdInfo) this.secondary);
    }

    @Override
    public AdInfo getAdInfo() {
        return (AdInfo) this.secondary;
    }

    /**
     * A second show while shown is reported as error 630 along with the current ad info; the
     * activity is only null-checked.
     */
    @Override
    public void show(final Activity activity, final String placement) {
        activity.getClass();
        AdUnit unit = ((AdUnit) this.primary);
        String format = unit.format.toString();
        format.getClass();
        String unitId = unit.unitId;
        unit.reportShowFailure(new AdError(630, format, unitId, "Ad is already shown"), (AdInfo) this.secondary);
    }

    /**
     * Each call builds a new SessionTracker from the application and the repository resolved
     * through the lazy instance in secondary.
     */
    @Override
    public Object get() {
        Application application = (Application) ((AppModule) primary).application;
        SessionRepository sessions = (SessionRepository) ((LazyInstance) secondary).get();
        return new SessionTracker(application, sessions);
    }

    /**
     * Any registration failure is reported and logged, not thrown, so callers carry on without
     * connectivity updates.
     */
    @Override
    public void registerConnectionReceiver(final Context context) {
        try {
            context.registerReceiver((ConnectivityReceiver) this.secondary,
                    new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        } catch (final Exception e) {
            ErrorReporter.instance.report(e);
            AdLog.INTERNAL.error(e.toString());
        }
    }

    @Override
    public void unregisterConnectionReceiver(Context context) {
        try {
            context.unregisterReceiver((ConnectivityReceiver) this.secondary);
        } catch (final IllegalArgumentException e) {
            ErrorReporter.instance.report(e);
        } catch (final Exception e) {
            ErrorReporter.instance.report(e);
            Log.e("ContentValues", "unregisterConnectionReceiver - " + e);
        }
    }

    /**
     * Kind 18 keeps only the source config; primary stays null.
     */
    public AdStateHandler(SourceConfig source) {
        kind = 18;
        secondary = source;
    }

    /**
     * General constructor: the caller must pair kind with slot objects of the types the intended
     * methods cast to.
     */
    public AdStateHandler(Object first, int kind, Object second) {
        this.kind = kind;
        primary = first;
        secondary = second;
    }

    /**
     * Kind 3: the connectivity receiver is created with a reference back to this handler, and the
     * bridge goes in primary.
     */
    public AdStateHandler(SdkBridge bridge) {
        kind = 3;
        secondary = new ConnectivityReceiver(2, this);
        primary = bridge;
    }

    /**
     * The marker byte only picks this overload over the bridge constructor; its value is never
     * read.
     */
    public AdStateHandler(final SdkBridge bridge, final byte marker) {
        this.kind = 24;
        this.primary = bridge;
        this.secondary = new ConcurrentHashMap<>();
    }

    /**
     * Kind 8 is a lifecycle dispatcher: the manager in primary and the callback list used by the
     * dispatchLifecycle methods.
     */
    public AdStateHandler(FragmentManager manager) {
        kind = 8;
        primary = manager;
        secondary = new CopyOnWriteArrayList<>();
    }

    public AdStateHandler(ComponentContainer container) {
        kind = 4;
        primary = container;
        secondary = new ComponentCache();
    }

    /**
     * Kind 19 also captures the current executor in secondary; every other kind stores just the
     * context.
     */
    public AdStateHandler(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 19: {
                secondary = SharedStatics.executorProvider().current();
                primary = context;
                return;
            }
            default:
                secondary = null;
                primary = context;
                return;
        }
    }

    /**
     * Both slots stay null until a caller fills them.
     */
    public AdStateHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * The kind 6 constructor allocates the limb arrays first, so combinePoints has storage to
     * write into.
     */
    public AdStateHandler(CompletedPoint point) {
        this(6);
        combinePoints(this, point);
    }

    /**
     * The Rect is a scratch buffer reused across every inset pass of onApplyWindowInsets.
     */
    public AdStateHandler(InsetsLayout layout) {
        kind = 15;
        secondary = layout;
        primary = new Rect();
    }

    public AdStateHandler(byte[] key, Provider provider) {
        kind = 12;
        // The mode check runs before the key is stored; on failure raise throws, and the key slots
        // stay unset.
        if (!FipsSupport.isCompatible(1)) {
            SecurityFailures.raise("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
            throw null;
        }
        primary = new SecretKeySpec(key, "AES");
        secondary = provider;
    }

    /**
     * Only "getDeviceData" is answered: each key and value goes through ConfigUtils.encode, and
     * the result is sent to the success callback named in the request. Any other function is
     * logged and gets no reply, and malformed JSON throws JSONException to the caller.
     */
    public void handleDeviceDataRequest(String requestJson, AdWebBridge adWebBridge) throws JSONException
    {
        JSONObject request = new JSONObject(requestJson);

        String function = request.optString("deviceDataFunction");
        request.optJSONObject("deviceDataParams");
        String successCallback = request.optString("success");
        request.optString("fail");
        if ("getDeviceData".equals(function))
        {
            ResultParams deviceData = new ResultParams();
            String sdCardKey = ConfigUtils.encode("sdCardAvailable");
            ((DeviceStatus) this.secondary).getClass();
            deviceData.put(sdCardKey, ConfigUtils.encode(String.valueOf(DeviceStatus.isSdCardAvailable())));
            String ramKey = ConfigUtils.encode("totalDeviceRAM");
            Context context = (Context) this.primary;
            deviceData.put(ramKey, ConfigUtils.encode(String.valueOf(DeviceStatus.getTotalRam(context))));
            deviceData.put(ConfigUtils.encode("isCharging"),
                    ConfigUtils.encode(String.valueOf(DeviceStatus.isCharging(context))));
            String chargingKey = ConfigUtils.encode("chargingType");
            // Registering a null receiver returns the sticky battery intent without keeping a
            // registration; its "plugged" extra gives the charging type, and -1 stands in when the
            // intent or the extra is missing.
            Intent batteryStatus = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            deviceData.put(chargingKey, ConfigUtils.encode(String.valueOf(
                    batteryStatus != null ? batteryStatus.getIntExtra("plugged", -1) : -1)));
            deviceData.put(ConfigUtils.encode("airplaneMode"),
                    ConfigUtils.encode(String.valueOf(DeviceStatus.isAirplaneModeOn(context))));
            deviceData.put(ConfigUtils.encode("stayOnWhenPluggedIn"),
                    ConfigUtils.encode(String.valueOf(DeviceStatus.isStayOnWhilePluggedIn(context))));
            adWebBridge.reportResult(true, successCallback, deviceData);
            return;
        }
        Logging.log("i", "unhandled API request " + requestJson);
    }

    /**
     * Unlike onLoadFailed, the binding is finished with true and no listener is called before the
     * controller returns to idle.
     */
    @Override
    public void onDismissed() {
        AdBinding binding = (AdBinding) this.secondary;
        binding.finish(true);
        AdLoadController controller = (AdLoadController) this.primary;
        controller.pendingLoad = null;
        controller.state = new IdleLoadState(17, controller);
    }

    public AdStateHandler(String x, ServerResponse apiServerResponse, RequestError networkError) {
        super();
        // Kind 2 keeps the string and the response.
        kind = 2;

        secondary = x;
        primary = apiServerResponse;
    }

    /**
     * The data is copied by a round trip through its string form, so later changes to the caller's
     * object don't show up here. Any failure, including a null name, is rethrown unchanged through
     * sneakyThrow.
     */
    public AdStateHandler(String name, JSONObject data) {
        try {
            kind = 23;
            name.getClass();
            primary = name;
            secondary = new JSONObject(data.toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Absent keys leave a slot null; a present but non-numeric value makes getInt throw
     * JSONException, which is rethrown unchanged.
     */
    public AdStateHandler(JSONObject json, String stringKey, String intKey) {
        try {
            kind = 21;
            json.getClass();
            primary = json.has(stringKey) ? json.getString(stringKey) : null;
            secondary = json.has(intKey) ? Integer.valueOf(json.getInt(intKey)) : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public AdStateHandler(AbsSeekBar progressBar) {
        kind = 1;

        primary = progressBar;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The layout's own inset handling runs first, and if it consumed the insets they are
        // returned as is.
        ViewGroup viewGroup = (InsetsLayout) secondary;
        WindowInsetsCompat insets = ViewInsets.onApplyWindowInsets(view, windowInsetsCompat);
        if (insets.isConsumed()) {
            return insets;
        }
        final Rect rect = (Rect) this.primary;
        rect.left = insets.getSystemWindowInsetLeft();
        rect.top = insets.getSystemWindowInsetTop();
        rect.right = insets.getSystemWindowInsetRight();
        rect.bottom = insets.getSystemWindowInsetBottom();
        // Each child gets the full insets, and for every side the rect keeps the smallest amount
        // any child left unconsumed. Example: top 80, one child consumes it to 0 and another
        // leaves 80, so the top becomes 0. With no children the insets pass through unchanged.
        for (int n = viewGroup.getChildCount(), i = 0; i < n; ++i) {
            final WindowInsetsCompat childInsets =
                    ViewInsets.dispatchApplyWindowInsets(viewGroup.getChildAt(i), insets);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        return insets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Finds a migration path, drops the FTS sync triggers, runs the steps, checks the schema and
     * records the identity hash. If there is no config or no path, it drops and recreates all
     * tables when destructive fallback applies, and otherwise throws.
     */
    public void migrate(FrameworkDatabase db, int from, int to) {
        RoomHelper delegate = (RoomHelper) this.secondary;
        DatabaseConfig config = (DatabaseConfig) this.primary;
        int required = 1;
        int index = 0;
        if (config != null) {
            RoomHelper container = config.migrationContainer;
            container.getClass();
            List path;
            findPath: {
                if (from != to) {
                    int upgrade;
                    // Direction decides the search: upgrades take the largest target not beyond
                    // to, and downgrades the smallest.
                    if (to > from) {
                        upgrade = 1;
                    } else {
                        upgrade = 0;
                    }
                    ArrayList steps = new ArrayList<>();
                    int current = from;
                    // The search is greedy. Example: from 1 to 4 with steps 1→2, 1→3, 2→4 and 3→4,
                    // at 1 the descending keys {3, 2} pick 3, then at 3 the key 4 finishes the
                    // path as 1→3, 3→4. Any version with no usable step makes the path null.
                    while (upgrade != 0 ? current < to : current > to) {
                        TreeMap targets = (TreeMap) ((HashMap) container.content).get(current);
                        if (targets != null) {
                            Iterator iterator = (upgrade != 0 ? targets.descendingKeySet() : targets.keySet()).iterator();
                            int found;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    found = 0;
                                    break;
                                }
                                Integer target = (Integer) iterator.next();
                                int version = target;
                                if (upgrade != 0 ? version <= to && version > current : version >= to && version < current) {
                                    steps.add(targets.get(target));
                                    found = 1;
                                    current = version;
                                    break;
                                }
                            }
                            if (found != 0) {
                                continue;
                            }
                        }
                        path = null;
                        break findPath;
                    }
                    path = steps;
                } else {
                    // Equal versions need no steps, but triggers are still dropped and the schema
                    // still validated below.
                    path = Collections.EMPTY_LIST;
                }
            }
            if (path != null) {
                ArrayList triggers = new ArrayList<>();
                // All trigger names are read and the cursor closed before any DROP runs, so no
                // query stays open during schema changes.
                Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (cursor.moveToNext()) {
                        triggers.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                int size = triggers.size();
                while (index < size) {
                    Object item = triggers.get(index);
                    index++;
                    String trigger = (String) item;
                    if (trigger.startsWith("room_fts_content_sync_")) {
                        db.execSQL("DROP TRIGGER IF EXISTS ".concat(trigger));
                    }
                }
                for (MigrationStep step : (List<MigrationStep>) path) {
                    step.migrate(db);
                }
                // A failed validation throws with the mismatch message, and the identity hash is
                // written only after a schema passes.
                ValidationResult result = RoomHelper.validate(db);
                if (result.valid) {
                    writeIdentityHash(db);
                    return;
                }
                StateErrors.fail(result.message, "Migration didn't properly handle: ");
                return;
            }
        }
        // The condition is 0 when this is a downgrade with destructive downgrade allowed, or when
        // migrations are not required. Example: requireMigration true on an upgrade gives 1 and
        // falls through to the error.
        // destructive fallback only when no migration is required for this direction
        if (config != null && (from > to && config.allowDestructiveDowngrade
                || !config.requireMigration ? 0 : required) == 0) {
            db.execSQL("DROP TABLE IF EXISTS `Dependency`");
            db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
            db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
            db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
            db.execSQL("DROP TABLE IF EXISTS `WorkName`");
            db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
            db.execSQL("DROP TABLE IF EXISTS `Preference`");
            WorkDatabase_Impl database = (WorkDatabase_Impl) delegate.content;
            if (database.mCallbacks != null) {
                int size = database.mCallbacks.size();
                for (; index < size; index++) {
                    ((DatabaseCallback) database.mCallbacks.get(index)).getClass();
                }
            }
            // Tables are recreated only after every old table has been dropped, giving an empty
            // database at the current schema.
            RoomHelper.createAllTables(db);
            return;
        }
        ArgumentErrors.fail(Strings.concat("A migration from ", from, " to ", to,
                " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods."));
    }

    /**
     * INSERT OR REPLACE on the fixed id 42 keeps a single row, so repeated calls overwrite the
     * stored hash rather than add rows.
     */
    public void writeIdentityHash(SupportDatabase database) {
        FrameworkDatabase db = (FrameworkDatabase) database;
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    public void notifyStatus(boolean all, Status status) {
        HashMap pendingResults;
        // Each map is copied while holding its own lock, so the loops below work on snapshots that
        // concurrent changes can't affect.
        synchronized ((Map) primary) {
            pendingResults = new HashMap<>((Map) primary);
        }
        HashMap pendingCalls;
        synchronized ((Map) secondary) {
            pendingCalls = new HashMap<>((Map) secondary);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
            // When all is false, only entries whose value is true are handled.
            if (!all && !(Boolean) entry.getValue()) {
                continue;
            }
            entry.getKey().getClass();
            Checks.fail();
            return;
        }
        // Each selected pending call is failed with an exception carrying the given status.
        for (Map.Entry entry : (Set<Map.Entry>) pendingCalls.entrySet()) {
            if (!all && !(Boolean) entry.getValue()) {
                continue;
            }
            ((PendingCall) entry.getKey()).setException(new ApiStatusException(status));
        }
    }

    /**
     * A new Mac is created per call, so instances share no MAC state across threads. The 16-byte
     * tag is truncated when shorter output is asked for: outputLength 10 returns the first 10
     * bytes, and a negative length makes Arrays.copyOf throw.
     */
    @Override
    public byte[] compute(int outputLength, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException {
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
        }
        Mac mac = Mac.getInstance("AESCMAC", (Provider) secondary);
        mac.init((SecretKeySpec) primary);
        byte[] tag = mac.doFinal(data);
        if (outputLength == tag.length) {
            return tag;
        }
        return Arrays.copyOf(tag, outputLength);
    }

    /**
     * While the ad is shown, the unit reports itself unavailable with this fixed reason.
     */
    @Override
    public Availability availability() {
        return new Unavailable("ad is shown");
    }

    @Override
    public String toString() {
        // Only kind 23, the name and data pair, has its own text; every other kind uses Object's
        // default.
        switch (kind) {
            case 23:
                return "NetworkData(networkName=" + (String) primary + ", networkData=" + (JSONObject) secondary + ")";
            default:
                return super.toString();
        }
    }

    /** Returns the value stored under a key matched without regard to case, if it has the given type. */
    public Object optValue(Class type, String key) {
        // Only the first key matching ignoring case is considered: with key "UserId" holding an
        // Integer, optValue(String.class, "userid") returns null even if another key would match.
        JSONObject data = (JSONObject) this.secondary;
        Iterator keys = data.keys();
        keys.getClass();
        Iterator candidates = ((KeySequence) Sequences.asSequence(keys)).iterator();
        Object candidate;
        do {
            if (!candidates.hasNext()) {
                candidate = null;
                break;
            }
            candidate = candidates.next();
        } while (!StringMatch.equals((String) candidate, key, true));
        String match = (String) candidate;
        if (match != null) {
            Object value = data.opt(match);
            if (!type.isInstance(value)) {
                value = null;
            }
            if (value != null) {
                return type.cast(value);
            }
        }
        return null;
    }

    /**
     * Erasure makes the cast to T a no-op, so the original throwable, checked or not, escapes
     * without being declared. The RuntimeException return type lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
