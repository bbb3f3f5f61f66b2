/*
 * Forwards fragment start and resume callbacks to the ActivityLifecycleTracker held in
 * holder.tracker and counts them. On the first resume it either cancels a pending pause runnable
 * and sets state 3, or notifies the ResumeListener. On the first start it cancels a pending stop
 * runnable and sets state 2. onDestroy clears holder, so callbacks after that change nothing.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;

public class LifecycleFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;

    public LifecycleHolder holder;

    public LifecycleFragment() {}

    public LifecycleFragment(int ignored) {}

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (holder != null) {
            getActivity();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping holder makes every later callback skip the tracker.
        holder = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (holder != null) {
            getActivity();
            // The cast assumes the holder's tracker is an ActivityLifecycleTracker.
            ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) holder.tracker;
            int resumed = tracker.resumedCount;
            ++resumed;
            tracker.resumedCount = resumed;
            // Only the step from zero to one resume acts. With resumedCount at 0 this call makes
            // it 1 and runs the block, and a second resume makes it 2 and skips it.
            if (resumed == 1) {
                // A pause that is posted but has not run yet is cancelled, so the tracker moves to
                // state 3 without telling the listener.
                if (tracker.pausePosted) {
                    DelayedRunnable pauseRunnable = tracker.pauseRunnable;
                    pauseRunnable.getClass();
                    MainThreadExecutor.removeCallbacks(MainThreadExecutor.INSTANCE, pauseRunnable);
                    tracker.pausePosted = false;
                    tracker.state = 3;
                } else {
                    ResumeListener listener = (ResumeListener) tracker.listenerRef.get();
                    // get() may give null, and then no listener is notified.
                    if (listener != null) {
                        listener.onResumed();
                    }
                }
            }

        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (holder != null) {
            getActivity();
            ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) holder.tracker;
            int started = tracker.startedCount;
            ++started;
            tracker.startedCount = started;
            // Acts only on the first start when a stop runnable is pending, which cancels it and
            // sets state 2.
            if (started == 1 && tracker.stopPosted) {
                DelayedRunnable stopRunnable = tracker.stopRunnable;
                stopRunnable.getClass();
                MainThreadExecutor.removeCallbacks(MainThreadExecutor.INSTANCE, stopRunnable);
                tracker.stopPosted = false;
                tracker.state = 2;
            }
        }
    }

}
