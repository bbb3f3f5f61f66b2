/*
 * A completion node that runs its ErrorCallback at most once when cancelled. onCancel uses
 * compareAndSet to move _invoked$volatile from 0 to 1, and only the caller that wins runs the
 * handler, so repeated or concurrent cancels deliver the cause a single time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OneShotCompletionHandler extends CompletionNode {
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OneShotCompletionHandler.class, "_invoked$volatile");
    public final ErrorCallback handler;

    private volatile int _invoked$volatile;

    public OneShotCompletionHandler(ErrorCallback handler) {
        this.handler = handler;
    }

    @Override
    public final boolean isSingleUse() {
        return true;
    }

    @Override
    public final void onCancel(Throwable cause) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }
    }
}
