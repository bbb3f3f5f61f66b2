/*
 * Counts the resumes and starts of the tracked activities. A pause or stop is posted with a delay,
 * so a first resume or start that follows soon cancels it: the resume sets state 3, the start 2.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ActivityLifecycleTracker {
    public int resumedCount;
    public int startedCount;
    public boolean pausePosted;
    public boolean stopPosted;
    public DelayedRunnable pauseRunnable;
    public DelayedRunnable stopRunnable;
    public int state;
    public final WeakReference<ResumeListener> listenerRef;

    public ActivityLifecycleTracker(ResumeListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }
}
