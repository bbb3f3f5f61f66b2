/*
 * Runs one of many unrelated small jobs chosen by the type code, reading its two operands from
 * target and payload, whose expected classes change from case to case. The constructors only store
 * these three values and all work happens in run, which casts target and payload to what its case
 * expects, so a mismatched pair fails with ClassCastException only when run executes. Depending on
 * the case, exceptions are handed to a callback, logged, or rethrown. Only case 6 writes back to
 * target, using it as the current task while draining a dispatcher.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Instances have no locking of their own; the cases that touch shared state lock on objects
 * reached through their operands.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int type;
    /**
     * Not final because case 6 replaces it with each next task it runs, so one instance can run
     * many tasks in turn.
     */
    public Object target;
    public final Object payload;

    /**
     * Always builds a type 13 job, which passes the string to WebViewScriptRunner.loadScript for
     * the given WebView when run.
     */
    public DispatchRunnable2(WebViewScriptRunner runner, WebView first, String second) {
        type = 13;
        target = first;
        payload = second;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                ResultCallback callback = (ResultCallback) payload;
                Future<?> future = (Future<?>) target;
                // A future that can report its failure without blocking goes straight to
                // onFailure; a null from tryGetFailure means no failure is known yet and falls
                // through to the blocking read.
                if (future instanceof FailureAwareFuture) {
                    Throwable cause = ((FailureAwareFuture) future).tryGetFailure();
                    if (cause != null) {
                        callback.onFailure(cause);
                        return;
                    }
                }
                Object result;
                try {
                    // Blocks until the future completes; an ExecutionException is unwrapped so the
                    // callback sees the task's own cause, while unchecked exceptions and errors
                    // are passed as they are.
                    result = AsyncUtils.getUninterruptibly(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error t) {
                    callback.onFailure(t);
                    return;
                }
                // onSuccess is called outside the try block, so an exception thrown by the
                // callback itself is not routed back to onFailure.
                callback.onSuccess(result);
                return;
            }
            case 1: {
                PopupHelper popup = (PopupHelper) target;
                OverflowMenuPresenter presenter = (OverflowMenuPresenter) payload;
                MenuModel menu = presenter.menu;
                // The menu's callback hears about the mode change before any popup is shown.
                if (menu != null) {
                    MenuModelCallback menuCallback = menu.callback;
                    if (menuCallback != null) {
                        menuCallback.onModeChange(menu);
                    }
                }
                View view = (View) presenter.menuView;
                // Showing only happens while the menu view is attached to a window, that is, has a
                // non-null window token; otherwise nothing is shown, but the posted runnable is
                // still cleared below.
                if (view != null && view.getWindowToken() != null) {
                    if (!popup.tryShow()) {
                        // If tryShow fails, the popup is shown at offset 0,0 only when it has an
                        // anchor view; with no anchor, overflowPopup keeps its old value.
                        if (popup.anchorView != null) {
                            popup.showPopup(0, 0, false, false);
                            presenter.overflowPopup = popup;
                        }
                    } else {
                        presenter.overflowPopup = popup;
                    }
                }
                // Cleared on every path so the presenter can post a new open runnable later.
                presenter.postedOpenRunnable = null;
                return;
            }
            case 2:
                final Application application = (Application) target;
                application.unregisterActivityLifecycleCallbacks((ActivityLifecycleTracker) payload);
                return;
            case 3: {
                final ErrorDispatcher dispatcher = (ErrorDispatcher) payload;
                final ListDiffer differ = (ListDiffer) dispatcher.payload;
                // Only the diff whose generation equals the latest scheduled one is committed; a
                // result from an earlier submission, for example generation 3 when 4 is the
                // newest, is dropped without touching the lists.
                if (differ.maxScheduledGeneration == dispatcher.errorCode) {
                    List newList = (List) dispatcher.key;
                    ListDiffResult diffResult = (ListDiffResult) target;
                    Runnable commitCallback = (Runnable) dispatcher.listener;
                    // The old read-only list is captured before the fields are overwritten so
                    // onCurrentListChanged can be given both the old and the new list.
                    List previousList = differ.readOnlyList;
                    differ.list = newList;
                    differ.readOnlyList = Collections.unmodifiableList(newList);
                    // The list fields are swapped first, so update callbacks fired by
                    // dispatchUpdatesTo already see the new contents.
                    diffResult.dispatchUpdatesTo(differ.updateCallback);
                    differ.onCurrentListChanged(previousList, commitCallback);
                }
                return;
            }
            case 4: {
                TypefaceResultTask task = (TypefaceResultTask) target;
                final Typeface resolvedTypeface = (Typeface) payload;
                ((TypefaceCallback) task.callback).onTypefaceRetrieved(resolvedTypeface);
                return;
            }
            case 5:
                // Everything below holds the lock of the worker's i field, so checking j and
                // completing k cannot interleave with other code that locks the same object.
                synchronized (((ConstraintTrackingWorker) payload).i) {
                    // When j is true, k is completed with a new RetryResult; otherwise k is
                    // chained to the ListenableResult in target and completes when that result
                    // does.
                    if (((ConstraintTrackingWorker) payload).j) {
                        SettableResultFuture future = ((ConstraintTrackingWorker) payload).k;
                        future.set(new RetryResult());
                    }
                    else {
                        SettableResultFuture future = ((ConstraintTrackingWorker) payload).k;
                        future.setFuture((ListenableResult) target);
                    }
                }
                return;
            case 6: {
                // Counts the tasks this worker has run in a row during this call.
                int count = 0;
                try {
                    while (true) {
                        try {
                            ((Runnable) target).run();
                        } catch (Throwable t) {
                            // A failing task goes to the exception handler and does not stop the
                            // loop, so later queued tasks still run.
                            ExceptionHandlers.handleException(EmptyContext.INSTANCE, t);
                        }
                        Runnable next = ((LimitedTaskDispatcher) payload).obtainNextTask();
                        // A null from obtainNextTask means the queue is drained and this worker
                        // ends.
                        if (next == null) {
                            return;
                        }
                        // target now holds the next task, so if this same runnable is
                        // re-dispatched below it resumes with that task.
                        target = next;
                        // after 16 tasks in a row, hand this worker back to the dispatcher when it needs a dispatch
                        if (++count >= 16) {
                            // count is never reset, so after the 16th task every further task
                            // repeats this check until a dispatch is needed.
                            LimitedTaskDispatcher limited = (LimitedTaskDispatcher) payload;
                            if (DispatchUtils.isDispatchNeeded(limited.innerDispatcher, limited)) {
                                LimitedTaskDispatcher current = (LimitedTaskDispatcher) payload;
                                // Re-posts this same runnable through the inner dispatcher and
                                // returns, leaving target pointing at the task still to run.
                                DispatchUtils.dispatch(current.innerDispatcher, current, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable t) {
                    // Only an exception escaping the loop itself reaches here, because task
                    // failures are caught above; the running-worker count is lowered under
                    // workerLock before the exception propagates.
                    LimitedTaskDispatcher limited = (LimitedTaskDispatcher) payload;
                    synchronized (limited.workerLock) {
                        LimitedTaskDispatcher.runningWorkers.decrementAndGet(limited);
                    }
                    throw t;
                }
            }
            case 7: {
                Handler handler = (Handler) target;
                DownloadRequest request = (DownloadRequest) payload;
                File source = request.file;
                // The target is rebuilt from the source file's parent and name, and this
                // TargetFile is sent as message.obj whatever the outcome.
                TargetFile targetFile = new TargetFile(source.getParent(), source.getName());
                Message message = new Message();
                message.obj = targetFile;
                String directoryPath = null;
                String parent = targetFile.getParent();
                File directory = new File(parent);
                // A parent directory that exists or can be created sets directoryPath; otherwise
                // it stays null.
                if (directory.exists() || directory.mkdirs()) {
                    directoryPath = directory.getPath();
                }
                if (directoryPath == null) {
                    // Without the directory, the handler receives what 1020 and no download is
                    // attempted.
                    message.what = 1020;
                    handler.sendMessage(message);
                } else {
                    DownloadRequest copy = new DownloadRequest(targetFile, request.source, request.headers, request.tag,
                            request.options, request.callback);
                    // The download runs synchronously on this thread via call(), using a copy of
                    // the request that points at the new TargetFile and keeps the other fields.
                    int status = new DownloadTask(copy, directoryPath).call().statusCode;
                    // Status 200 is reported as 1016; any other status is sent unchanged, so a 404
                    // arrives as what 404.
                    message.what = status == 200 ? 1016 : status;
                    handler.sendMessage(message);
                }
                return;
            }
            case 8:
                DispatcherBase dispatcherBase = (DispatcherBase) target;
                ((CancellableTask) payload).resumeUndispatched(dispatcherBase, UnitValue.INSTANCE);
                return;
            case 9:
                final SerialTaskExecutor executor = (SerialTaskExecutor) target;
                try {
                    ((Runnable) payload).run();
                } finally {
                    // scheduleNext sits in finally, so the executor moves on to its next task even
                    // when this one throws.
                    executor.scheduleNext();
                }
                return;
            case 10: {
                SettableResultFuture future = (SettableResultFuture) target;
                // startWork is called on this thread, and the returned result is chained into the
                // future, which completes when that result does.
                ListenableResult result = ((WorkRunner) payload).worker.startWork();
                future.setFuture(result);
                return;
            }
            case 11:
                try {
                    EventBatch batch = (EventBatch) ((EventReporter) payload).batch;
                    // The entries are copied into a new list first, so send works on a snapshot
                    // rather than on the batch's own list.
                    ArrayList list = new ArrayList<>((ArrayList) batch.entries);
                    EventDispatcher.send((String) ((EventBatch) ((EventReporter) payload).batch).name, (String) target, list);
                }
                catch (Exception ex) {
                    // Any exception from reading the batch or sending is reported and swallowed,
                    // so it never leaves run.
                    CrashReporter.INSTANCE.report(ex);
                }
                return;
            case 12: {
                AdInstanceListener listener = ((AdListenerHolder) payload).listener;
                // If the listener is null when this runs, the loaded instance is dropped silently.
                if (listener != null) {
                    listener.onInstanceLoaded((AdInstance) target);
                }
                return;
            }
            case 13:
                WebViewScriptRunner.loadScript((WebView) target, (String) payload);
                return;
            case 14: {
                AdInstanceController controller = (AdInstanceController) payload;
                AdRequestParams params = (AdRequestParams) target;
                AdProductType productType;
                // isBanner picks the product type once; the same choice later decides which
                // manager load call is made.
                if (params.isBanner()) {
                    productType = AdProductType.Banner;
                } else {
                    productType = AdProductType.Interstitial;
                }
                AdInstance adInstance = controller.instanceFactory.createInstance(productType, params);
                // The map carries the request's parameters as encoded strings and is logged as a
                // load-request event before loading starts; demandsourcename is only added when a
                // demand source name is set.
                final HashMap map = new HashMap<>();
                map.put("isbiddinginstance", StringEncoder.encode(Boolean.valueOf(params.isBiddingInstance).toString()));
                String demandSourceName = params.demandSourceName;
                if (demandSourceName != null) {
                    MapHelper.putValue(demandSourceName, map, "demandsourcename");
                }
                map.put("producttype", StringEncoder.encode(AdTypes.productTypeOf(params).toString()));
                map.put("isMultipleAdObjects", StringEncoder.encode(Boolean.valueOf(params.multipleAdObjects).toString()));
                AdCallbackAdapter.logEvent(AdEventIds.LOAD_REQUEST, map);
                if (productType == AdProductType.Banner) {
                    controller.adManager.loadBanner(adInstance);
                }
                else {
                    // Interstitial instances have isBannerInstance cleared before they are loaded.
                    adInstance.isBannerInstance = false;
                    controller.adManager.loadInterstitial(adInstance);
                }
                return;
            }
            case 15: {
                final AdSdkManager manager = (AdSdkManager) payload;
                final Context context = (Context) target;
                try {
                    ValueHolder initializer = manager.initializer;
                    // With no initializer set, nothing happens; because Throwable is caught, even
                    // an Error thrown by init is reported and logged instead of propagating.
                    if (initializer != null) {
                        ContextInitializer contextInitializer = (ContextInitializer) initializer.data;
                        contextInitializer.init(context);
                    }
                }
                catch (Throwable t) {
                    CrashReporter.INSTANCE.report(t);
                    SdkLog.INTERNAL.error(t.toString());
                }
                return;
            }
            case 16: {
                ValueSnapshot snapshot = (ValueSnapshot) target;
                ObservableValue observable = (ObservableValue) payload;
                Object value = snapshot.value;
                // A null snapshot value is skipped, so the observable keeps its previous value.
                if (value != null) {
                    observable.setValue(value);
                }
                return;
            }
            case 17: {
                final Context context = (Context) target;
                final InitResultHandler resultHandler = (InitResultHandler) payload;
                try {
                    SdkInitializer.initialize(context);
                    // Success is signalled with a null result; only Exception subclasses reach the
                    // error handler, so an Error thrown by initialize propagates out of run.
                    resultHandler.onResult(null);
                }
                catch (Exception e) {
                    resultHandler.errorHandler.onError(e);
                }
                return;
            }
            case 18: {
                StateHolder holder = (StateHolder) target;
                StateSource source = (StateSource) payload;
                AtomicReference reference = holder.stateRef;
                // The ReferenceSetter wraps the holder's AtomicReference; IndexedCallback(22) is
                // passed as the subscription's second callback.
                source.subscribe(new ReferenceSetter(reference), new IndexedCallback(22));
                return;
            }
            case 19: {
                final LoadingPanel panel = (LoadingPanel) target;
                final View view = (View) this.payload;
                Log.i("HsdpLoadingPanel", "hideLoading");
                try {
                    // The view is only removed while it still has a parent, and a RuntimeException
                    // from removeView is logged rather than thrown.
                    if (view.getParent() != null) {
                        ((WindowManager) panel.windowManager).removeView(view);
                    }
                }
                catch (RuntimeException ex) {
                    Log.e("HsdpLoadingPanel", "Error removing view from WindowManager", ex);
                }
                // loadingView is cleared on every path, including after a failed removal.
                panel.loadingView = null;
                return;
            }
            case 20:
                ((SerialExecutorQueue) target).runTask((Runnable) payload);
                return;
            case 21: {
                Task task = (Task) this.target;
                boolean canceled = task.isCanceled();
                ContinuationListener listener = (ContinuationListener) payload;
                TaskResult result = listener.result;
                // A canceled source task cancels the result without calling the continuation.
                if (canceled) {
                    result.cancel();
                }
                else {
                    Object value;
                    try {
                        value = listener.continuation.then(task);
                    }
                    catch (WrappedExecutionException wrapped) {
                        // A WrappedExecutionException is unwrapped when its cause is an Exception;
                        // otherwise the wrapper itself becomes the result's exception.
                        if (wrapped.getCause() instanceof Exception) {
                            result.setException((Exception) wrapped.getCause());
                            return;
                        }
                        result.setException(wrapped);
                        return;
                    }
                    catch (Exception e) {
                        result.setException(e);
                        return;
                    }
                    // Reached only when then returned normally; its value, even null, becomes the
                    // result.
                    result.setResult(value);
                }
                return;
            }
            case 22: {
                // The trace section opened here is closed on both the normal and the throwing
                // path; if endSection fails while a callback exception is in flight, that failure
                // is added as suppressed to the original, which is then rethrown.
                TraceUtils.beginSection("JavaUploadDataSinkBase#executeOnExecutor " + (String) target + " running callback");
                final IndexedRunnable runnable = (IndexedRunnable) payload;
                try {
                    runnable.run();
                } catch (Throwable t4) {
                    try {
                        Trace.endSection();
                    } catch (Throwable t5) {
                        t4.addSuppressed(t5);
                    }
                    throw t4;
                }
                Trace.endSection();
                return;
            }
            case 23: {
                JavaUploadSink sink = (JavaUploadSink) target;
                ValueHolder holder = (ValueHolder) payload;
                // Does not read here: it schedules an IndexedRunnable built from the sink, 26 and
                // the holder on the sink's executor under the name read.
                sink.executeOnExecutor(new IndexedRunnable(sink, 26, holder), "read");
                return;
            }
            case 24: {
                // Same trace bracketing as case 22, labelled with the user-executor prefix.
                TraceUtils.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnUserExecutor " + (String) target
                        + " running callback");
                final Runnable runnable = (Runnable) payload;
                try {
                    runnable.run();
                } catch (Throwable t4) {
                    try {
                        Trace.endSection();
                    } catch (Throwable t5) {
                        t4.addSuppressed(t5);
                    }
                    throw t4;
                }
                Trace.endSection();
                return;
            }
            case 25: {
                final ContinuationListener listener = (ContinuationListener) payload;
                final TaskResult result = listener.result;
                final Task task;
                try {
                    // Here the continuation must return a Task, and that task's outcome decides
                    // the result.
                    task = (Task) listener.continuation.then((Task) target);
                }
                catch (WrappedExecutionException wrapped) {
                    if (wrapped.getCause() instanceof Exception) {
                        result.setException((Exception) wrapped.getCause());
                        return;
                    }
                    result.setException(wrapped);
                    return;
                }
                catch (Exception e) {
                    result.setException(e);
                    return;
                }
                // A null task cannot be followed, so the result fails with a NullPointerException.
                if (task == null) {
                    result.setException(new NullPointerException("Continuation returned null"));
                }
                else {
                    final TaskExecutor executor = TaskExecutorHolder.defaultExecutor;
                    // The same listener is registered for success, failure and cancel on the
                    // default executor, so it hears whichever outcome the returned task reaches.
                    task.addOnSuccessListener(executor, listener);
                    task.addOnFailureListener(executor, listener);
                    task.addOnCanceledListener(executor, listener);
                }
                return;
            }
            case 26: {
                final RequestFinishedCallback callback = (RequestFinishedCallback) target;
                final RequestInfo info = (RequestInfo) payload;
                try {
                    // Exceptions thrown by the observer are logged and swallowed, so they never
                    // leave run.
                    callback.onRequestFinished(info);
                }
                catch (Exception e) {
                    Log.e("cn_HttpEngineWrapper", "Exception thrown from observation task", e);
                }
                return;
            }
            case 27: {
                // The listener is read and called while holding the registration's lock, so code
                // that changes the listener under the same lock cannot do so between the null
                // check and the call.
                synchronized (((ListenerRegistration) payload).lock) {
                    final CompletionListener onCompleteListener = (CompletionListener) ((ListenerRegistration) payload).listener;
                    if (onCompleteListener != null) {
                        onCompleteListener.onComplete((Task) target);
                    }
                }
                return;
            }
            default: {
                // Every type not matched above, 28 or any other value, ends up here and treats
                // target as a failed Task.
                synchronized (((ListenerRegistration) payload).lock) {
                    final OnFailureListener onFailureListener = (OnFailureListener) ((ListenerRegistration) payload).listener;
                    if (onFailureListener != null) {
                        final Exception exception = ((Task) this.target).getException();
                        // The task's exception must be non-null here; checkNotNull is applied
                        // before it reaches onFailure.
                        NullChecks.checkNotNull(exception);
                        onFailureListener.onFailure(exception);
                    }
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only type 0 gets a custom description, naming the class and its result callback; every
        // other type uses Object.toString.
        switch (type) {
            case 0:
                final ObjectDescriber describer = new ObjectDescriber(DispatchRunnable2.class.getSimpleName(), 10);
                final ResultCallback callback = (ResultCallback) this.payload;
                // A new holder is linked after the describer's last holder and then becomes the
                // last one, carrying the callback as its data.
                final ValueHolder instance = new ValueHolder('\0', 10);
                ((ValueHolder) describer.lastHolder).extra = instance;
                describer.lastHolder = instance;
                instance.data = callback;
                return describer.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Stores the operands as given; type later decides in run how target and payload are cast.
     */
    public DispatchRunnable2(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Takes payload before target, the reverse of the three-argument constructor above.
     */
    public DispatchRunnable2(Object payload, Object target, int type, boolean a4) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }
}
