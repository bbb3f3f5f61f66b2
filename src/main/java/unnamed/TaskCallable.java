/*
 * Runs one of several deferred tasks, chosen by an id fixed at construction and applied to a
 * single target cast to the type that task needs. Some branches just forward to a helper; others
 * start a tracked future, run an initializer under a trace, register a screen receiver or read a
 * file store. Anything thrown escapes unchanged through sneakyThrow, so checked exceptions reach
 * the caller undeclared.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.WindowManager;

import io.appmetrica.analytics.impl.B0;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class TaskCallable implements Callable {

    public final int id;
    public final Object target;

    public TaskCallable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object call() {
        try {
            switch (id) {
                case 0:
                    return ((B0) target).p();
                case 1:
                    {
                        JsReplyProxyBoundaryInterface proxy = (JsReplyProxyBoundaryInterface) target;
                        return new JsReplyProxyAdapter(proxy);
                    }
                case 2:
                    return com.vungle.ads.internal.session.b.a((File) target);
                case 3:
                    {
                        ads_mobile_sdk.cl tracker = (ads_mobile_sdk.cl) target;
                        IndexedCallback callback = new IndexedCallback(0, tracker);
                        // Holding the tracker's lock makes reporting the future and storing it in
                        // f a single step for other code synchronized on the tracker.
                        synchronized (tracker) {
                            ads_mobile_sdk.b34 reporter = tracker.b;
                            ads_mobile_sdk.is0 eventId = ads_mobile_sdk.is0.EVENT_ID_INIT_APP_INFO_TRACKER;
                            Context context = tracker.a;
                            ads_mobile_sdk.ab config = tracker.c;
                            ResultFuture future = FutureChains.transform(FutureTasks.create(new ContextTask(context, 8, config)), callback, tracker.d);
                            reporter.a(eventId, (ListenableResult) future);
                            tracker.f = future;
                        }
                        // Returns an empty string rather than the future; the future reaches other
                        // code through tracker.f and the reporter.
                        return "";
                    }
                case 4:
                    {
                        ads_mobile_sdk.jt0 initializer = (ads_mobile_sdk.jt0) target;
                        ((ads_mobile_sdk.a) initializer.c.get()).a();
                        ads_mobile_sdk.m02 provider = (ads_mobile_sdk.m02) initializer.b.get();
                        synchronized (provider) {
                            ads_mobile_sdk.b34 reporter = provider.e;
                            ads_mobile_sdk.is0 eventId = ads_mobile_sdk.is0.EVENT_ID_FALLBACK_INIT_METHOD_PROVIDER;
                            ads_mobile_sdk.y14 trace = new ads_mobile_sdk.y14(eventId, reporter.b, reporter.a);
                            try {
                                trace.b();
                                provider.a();
                                provider.c();
                                provider.d();
                                // j is set only when a, c and d all return normally.
                                provider.j = true;
                            } catch (RecoverableException e) {
                                trace.a(e);
                            } catch (Throwable e) {
                                trace.a(e);
                                throw e;
                            } finally {
                                // The trace is closed on every path, the rethrow included.
                                trace.a();
                            }
                        }
                        return null;
                    }
                case 5:
                    return yads.jx4.a((WindowManager) target);
                case 6:
                    return (ads_mobile_sdk.to) ((InstanceProvider) target).get();
                case 7:
                    {
                        ads_mobile_sdk.n74 receiver = (ads_mobile_sdk.n74) target;
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("android.intent.action.USER_PRESENT");
                        filter.addAction("android.intent.action.SCREEN_OFF");
                        // Registers the receiver, through its field a, for the user-present and
                        // screen-off broadcasts.
                        receiver.a.registerReceiver(receiver, filter);
                        return null;
                    }
                case 8:
                    return com.vungle.ads.internal.embeddedbrowser.o.a((NullaryFunction) target);
                default:
                    {
                        // Any id other than 0 to 8 reads the store's file a while holding the
                        // store's lock.
                        ads_mobile_sdk.vt0 store = (ads_mobile_sdk.vt0) target;
                        synchronized (store) {
                            // try-with-resources closes the stream whether parsing returns or
                            // throws.
                            try (FileInputStream stream = new FileInputStream(store.a)) {
                                return store.c.a(stream);
                            } catch (FileNotFoundException e) {
                                return store.c.a();
                            } catch (StoreReadException e) {
                                return store.d.apply(e);
                            } catch (IOException e) {
                                // Other I/O errors are wrapped as StoreReadException, so d handles
                                // both kinds of failure the same way.
                                return store.d.apply(new StoreReadException(e));
                            }
                        }
                    }
            }
        } catch (Throwable thrown) {
            // The outer throw never runs; it only ends the path for the type checker.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown as it is,
        // checked or not.
        throw (T) thrown;
    }

}
