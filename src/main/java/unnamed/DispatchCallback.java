/*
 * Deferred listener call that captures an EventTiming target, an index and a start and end time,
 * and hands them to a PlaybackListener when invoke runs. Kind 0 routes to
 * AnalyticsCallbacks.notifyEvent and any other kind to notifyAlternateEvent. The listener argument
 * is cast to PlaybackListener without a check.
 */
package unnamed;

import yads.AnalyticsCallbacks;
import yads.EventTiming;
import yads.ListenerInvocation;
import yads.PlaybackListener;

public final class DispatchCallback implements ListenerInvocation {
    public final int kind;
    public final EventTiming target;
    public final int index;
    public final long startTime;
    public final long endTime;

    public DispatchCallback(EventTiming target, int index, long startTime, long endTime, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                AnalyticsCallbacks.notifyEvent(this.target, this.index, this.startTime, this.endTime, (PlaybackListener) listener);
                break;
            default:
                AnalyticsCallbacks.notifyAlternateEvent(this.target, this.index, this.startTime, this.endTime, (PlaybackListener) listener);
                break;
        }
    }
}
