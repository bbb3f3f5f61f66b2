/*
 * Static helpers for asynchronous code: chaining futures through transform steps, handing
 * callables to executors, running a suspend block directly on the calling thread against its scope
 * job, and reading done futures without losing interrupts. Futures are chained by registering the
 * output future as a listener on the input future, so each step runs when its input completes. It
 * also holds message formatting that never throws on bad arguments, tagged Android logging, and
 * sealing of task state once it is built.
 */
package unnamed;

import android.util.Log;

import ads_mobile_sdk.SdkLogger;

import com.unity3d.ads.AdFormat;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AsyncUtils {
    public static final BoundedQueue sharedCache = new BoundedQueue(17);
    public static final String[] sdkPackagePrefixes = {"com.ironsource.", "com.unity3d.mediation.", "com.unity3d.ironsourceads.", "com.unity3d.sdk."};

    public static void logIndexed(int index, String message) {
        SdkLogger.log(String.valueOf(index).concat(": ").concat(message), null);
    }

    /**
     * Passes only for an empty list; otherwise the iterator, already at the first element, goes to
     * Exceptions.forRemaining.
     */
    public static void requireExhausted(final List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw Exceptions.forRemaining(it);
        }
    }

    public static NullableValue wrapNullable(final Object o) {
        // Every null maps to the one shared ABSENT instance instead of a new wrapper.
        if (o == null) {
            return NullableValue.ABSENT;
        }
        return new NullableValue(o);
    }

    public static List asSingletonList(final Object o) {
        return Collections.singletonList(o);
    }

    public static ObservableFuture toListenable(final TransformingFuture transformingFuture) {
        // A finished future is returned unchanged; otherwise a PassthroughFuture is listened in on
        // the inline executor, so it runs on whichever thread completes the source.
        if (transformingFuture.isDone()) {
            return transformingFuture;
        }
        final PassthroughFuture passthroughFuture = new PassthroughFuture();
        passthroughFuture.source = transformingFuture;
        transformingFuture.addListener(passthroughFuture, InlineExecutor.INSTANCE);
        return passthroughFuture;
    }

    /**
     * Runs the block on the current thread and settles the scope with its outcome; returns
     * COROUTINE_SUSPENDED when the block suspends or makeCompleting reports PENDING.
     */
    public static final Object invokeCoroutine(final ScopeJob coroutineScope, final boolean alwaysThrow, final ScopeJob receiver, final SuspendBlock suspendBlock) {
        Object result;
        try {
            // Lambda blocks are arity-checked and invoked directly; any other block goes through
            // startUnintercepted.
            if (!(suspendBlock instanceof SuspendLambdaBase)) {
                result = CommonUtils.startUnintercepted(suspendBlock, receiver, coroutineScope);
            }
            else {
                CoroutineIntrinsics.checkArity(2, suspendBlock);
                result = suspendBlock.invoke(receiver, coroutineScope);
            }
        }
        catch (Throwable t) {
            if (t instanceof DispatchFailure) {
                // A failed dispatch completes the scope with the original cause and rethrows it
                final Throwable cause = ((DispatchFailure) t).cause;
                coroutineScope.completeOnDispatchFailure(new CompletedResult(cause, false));
                throw sneakyThrow(cause);
            }
            // Any other throwable becomes a failed result, so it still passes through
            // makeCompleting like a normal outcome.
            result = new CompletedResult(t, false);
        }
        if (result != SuspendMarker.COROUTINE_SUSPENDED) {
            final Object state = coroutineScope.makeCompleting(result);
            if (state != CoroutineIntrinsics.PENDING) {
                coroutineScope.afterUndispatchedCompletion();
                if (state instanceof CompletedResult) {
                    if (!alwaysThrow) {
                        final Throwable cause = ((CompletedResult) state).cause;
                        // When alwaysThrow is false and the failure is a ChildContinuation owned
                        // by this same scope, the block's own result wins: it is rethrown if it
                        // failed, otherwise returned.
                        if (cause instanceof ChildContinuation && ((ChildContinuation) cause).owner == coroutineScope) {
                            if (result instanceof CompletedResult) {
                                throw sneakyThrow(((CompletedResult) result).cause);
                            }
                            return result;
                        }
                    }
                    throw sneakyThrow(((CompletedResult) state).cause);
                }
                // A state that is not a failure is unwrapped and returned as the value.
                return CoroutineIntrinsics.unwrapState(state);
            }
        }
        return SuspendMarker.COROUTINE_SUSPENDED;
    }

    public static CallableTask submitTask(final Callable callable, final Executor executor) {
        // The task is both handed to the executor and returned, so the caller can read its result
        // later.
        final CallableTask runnable = new CallableTask(callable);
        executor.execute(runnable);
        return runnable;
    }

    public static final NativeAdFormat toNativeAdFormat(final AdFormat adFormat) {
        switch (adFormat) {
            case UNSPECIFIED: {
                return NativeAdFormat.AD_FORMAT_UNSPECIFIED;
            }
            case BANNER: {
                return NativeAdFormat.AD_FORMAT_BANNER;
            }
            case INTERSTITIAL: {
                return NativeAdFormat.AD_FORMAT_INTERSTITIAL;
            }
            case REWARDED: {
                return NativeAdFormat.AD_FORMAT_REWARDED;
            }
            // Any other constant goes to Failures.unreachable; the null return is reached only if
            // that call returns.
            default: {
                Failures.unreachable();
                return null;
            }
        }
    }

    public static TransformingFuture transform(final ObservableFuture listenableFuture, final TransformFunction function, final Executor executor) {
        // The returned future is the listener itself: it applies the function once the input
        // completes, on an executor wrapped together with that output future.
        final TransformingFuture runnable = new TransformingFuture(listenableFuture, function);
        listenableFuture.addListener(runnable, Listeners.propagatingExecutor(executor, runnable));
        return runnable;
    }

    public static FunctionFuture transformAsync(final ObservableFuture listenableFuture, final AsyncTransform asyncFunction, final Executor executor) {
        // Only the async variant checks the executor for null up front.
        Objects.requireNonNull(executor);
        final FunctionFuture runnable = new FunctionFuture(listenableFuture, asyncFunction);
        listenableFuture.addListener(runnable, Listeners.propagatingExecutor(executor, runnable));
        return runnable;
    }

    /**
     * Fills each "%s" in order with an argument and appends unused arguments in brackets; extra
     * placeholders stay as written. For example, ("x=%s", 1, 2) gives "x=1 [2]", and ("a %s b %s",
     * 1) gives "a 1 b %s".
     */
    public static String formatTemplate(final String s, final Object... array) {
        final int length = array.length;
        final int length2 = s.length();
        // Sizing reserves 16 characters per argument on top of the template length.
        final StringBuilder sb = new StringBuilder(length * 16 + length2);
        int i = 0;
        int n = 0;
        while (i < array.length) {
            final int index = s.indexOf("%s", n);
            if (index == -1) {
                break;
            }
            sb.append(s, n, index);
            sb.append(lenientToString(array[i]));
            // Skips the two characters of "%s" so the next search starts after this placeholder.
            n = index + 2;
            ++i;
        }
        sb.append(s, n, s.length());
        if (i < array.length) {
            String s2 = " [";
            while (i < array.length) {
                sb.append(s2);
                sb.append(lenientToString(array[i]));
                s2 = ", ";
                ++i;
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Never lets a toString failure escape; a throwing object is shown as its class name and
     * identity hash in hex, plus the exception type.
     */
    public static String lenientToString(final Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        }
        catch (Exception ex) {
            final String string = o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(string), ex);
            return "<" + string + " threw " + ex.getClass().getName() + ">";
        }
    }

    public static TaskState newTaskState() {
        return new TaskState(10);
    }

    public static TaskState finishOrEmpty(final TaskState taskState) {
        // Checked before the state is sealed read-only; a state with no entries is swapped for the
        // shared EMPTY instance.
        taskState.ensureMutable();
        taskState.readOnly = true;
        if (taskState.size > 0) {
            return taskState;
        }
        return TaskState.EMPTY;
    }

    public static void debugLog(final String name, final String format, final Object arg) {
        final String tag = "TRuntime.".concat(name);
        // The message is formatted only when the tag "TRuntime." plus the name is loggable.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void errorLog(final String name, final String msg, final Exception tr) {
        final String tag = "TRuntime.".concat(name);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, msg, tr);
        }
    }

    /**
     * Accepts only a future that is already done; any other future goes to Checks.fail.
     */
    public static Object getUninterruptibly(final Future future) throws ExecutionException {
        if (future.isDone()) {
            boolean interrupted = false;
            while (true) {
                Object result;
                try {
                    result = future.get();
                }
                catch (InterruptedException ex) {
                    interrupted = true;
                    continue;
                }
                catch (Throwable t) {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw t;
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return result;
            }
        }
        Checks.fail(CommonUtils.formatMessage("Future was expected to be done: %s", future));
        return null;
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked throwable leaves unchecked; the
        // declared return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
