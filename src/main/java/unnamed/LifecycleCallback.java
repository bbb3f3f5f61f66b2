/*
 * Lifecycle observer whose behavior is chosen by type: type 0 records whether a ForegroundTracker
 * target is started, and any other type passes the source and event to yads.wo4.a.
 */
package unnamed;

public final class LifecycleCallback implements StateChangeObserver {
    public final int type;
    public final Object target;

    public LifecycleCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onEvent(LifecycleSource source, LifecycleEvent event) {
        switch (this.type) {
            case 0:
                {
                    ForegroundTracker tracker = (ForegroundTracker) this.target;
                    tracker.getClass();
                    // Only ON_START and ON_STOP change the flag; other events leave it as it was.
                    if (event == LifecycleEvent.ON_START) {
                        tracker.started = true;
                    } else if (event == LifecycleEvent.ON_STOP) {
                        tracker.started = false;
                    }
                    return;
                }
            default:
                yads.wo4.a((yads.wo4) this.target, source, event);
                return;
        }
    }
}
