/*
 * Queued task that hands a completion callback to the queue's owner. If the ready flag is set, the
 * callback is posted to the main thread at once; otherwise it is added to the pending list to
 * wait.
 */
package unnamed;

public final class DeferredCallbackTask extends QueuedTask {
    public final CallbackQueue state;
    public final CompletionCallback callback;

    public DeferredCallbackTask(CallbackQueue state, CompletionCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        CallbackQueue state = this.state;
        CompletionCallback callback = this.callback;
        // The ready check and the add to pending both run while holding the queue's monitor. The
        // inner synchronized block re-enters the same monitor, which Java allows without blocking.
        synchronized (state) {
            if (!state.ready.get()) {
                synchronized (state) {
                    state.pending.add(callback);
                }
            } else {
                MainThreadRunner.post(new CallbackNotifier(callback));
            }
        }
    }
}
