/*
 * Cancels the ScheduledFuture held by a TimerHandle with cancel(false), so a run that has already
 * started is not interrupted.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureCanceller {

    public final TimerHandle future;

    public ScheduledFutureCanceller(TimerHandle future) {
        this.future = future;
    }

    public final void cancel() {
        ((ScheduledFuture) this.future.scheduledFuture).cancel(false);
    }
}
