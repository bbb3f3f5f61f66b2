/*
 * Checks that LifecycleCallback acts on its kind. Kind 0 sets a ForegroundTracker's started flag
 * on ON_START and clears it on ON_STOP. Any other kind hands the source and the event to its
 * observer.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import yads.wo4;

public class LifecycleCallbackTest {
    private final LifecycleSource source = new LifecycleSource() {};

    @Test
    public void kindZeroTracksStartedFlag() {
        ForegroundTracker tracker = new ForegroundTracker();
        LifecycleCallback callback = new LifecycleCallback(0, tracker);

        callback.onEvent(source, LifecycleEvent.ON_START);
        assertTrue(tracker.started);
        // ON_STOP must clear the flag that the earlier ON_START set, so the order of the two calls
        // matters.
        callback.onEvent(source, LifecycleEvent.ON_STOP);
        assertFalse(tracker.started);
    }

    @Test
    public void otherKindPassesSourceAndEventToItsObserver() {
        wo4 observer = new wo4();
        // Kind 1 with a wo4 observer, whose fields then show what it was given.
        new LifecycleCallback(1, observer).onEvent(source, LifecycleEvent.ON_START);

        assertSame(source, observer.source);
        assertSame(LifecycleEvent.ON_START, observer.event);
    }
}
