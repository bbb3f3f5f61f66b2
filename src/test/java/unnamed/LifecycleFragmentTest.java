/*
 * Checks how ActivityLifecycleTracker reacts when a LifecycleFragment is attached to an already
 * resumed Robolectric activity. A stop or pause callback pending on the main handler is removed by
 * the first start or resume, and the tracker's state moves on. The resume listener is told only
 * when no pending pause was cancelled. Later start and resume cycles only raise the counters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Handler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecycleFragmentTest {
    /**
     * The main-thread handler on which the test posts the pending callbacks, and which it later
     * queries with hasCallbacks.
     */
    private final Handler main = MainThreadExecutor.INSTANCE.handler;
    /**
     * A one-element array lets the lambda count resumes, since a captured local cannot be
     * reassigned.
     */
    private final int[] resumes = new int[1];
    private final ResumeListener listener = () -> resumes[0]++;
    private final ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(listener);
    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

    private void attach() {
        LifecycleFragment fragment = new LifecycleFragment();
        fragment.holder = new LifecycleHolder(tracker);
        // commitNow adds the fragment synchronously, so its lifecycle callbacks reach the tracker
        // before the assertions run; setup has already resumed the activity.
        controller.get().getFragmentManager().beginTransaction().add(fragment, null).commitNow();
    }

    @Test
    public void firstStartCancelsPostedStopThenLaterOnesOnlyCount() {
        // Sets up a stop callback pending 700 ms ahead on the main handler and flags it as posted.
        tracker.stopRunnable = () -> {};
        tracker.stopPosted = true;
        main.postDelayed(tracker.stopRunnable, 700L);
        attach();

        assertFalse(main.hasCallbacks(tracker.stopRunnable));
        assertFalse(tracker.stopPosted);
        // After the pending stop is cancelled, the tracker's state is 2 and the listener has been
        // told of one resume.
        assertEquals(2, tracker.state);
        assertEquals(1, resumes[0]);

        // A second full cycle raises both counters to 2 but does not notify the listener again.
        controller.pause().stop().start().resume();
        assertEquals(2, tracker.startedCount);
        assertEquals(2, tracker.resumedCount);
        assertEquals(1, resumes[0]);
    }

    @Test
    public void firstResumeCancelsPostedPauseInsteadOfTellingListener() {
        tracker.pauseRunnable = () -> {};
        tracker.pausePosted = true;
        main.postDelayed(tracker.pauseRunnable, 700L);
        attach();

        assertFalse(main.hasCallbacks(tracker.pauseRunnable));
        assertFalse(tracker.pausePosted);
        // Cancelling a pending pause leaves the state at 3 and the listener uncalled, unlike the
        // stop case.
        assertEquals(3, tracker.state);
        assertEquals(0, resumes[0]);
    }
}
