/*
 * Checks TouchDispatcher, whose kind number picks what a touch is handed to. Kind 0 passes only
 * down, up and pointer down and up events to the host's handler. Kinds 1, 2 and 5 pass the view
 * and the event to the SDK object given, kind 3 to each listener in a list, and kind 4 to a
 * ViewAction. Kind 6 marks the ad and clicks the view, and in kinds 0 and 6 onTouch returns false,
 * so the touch is not consumed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.vungle.ads.internal.embeddedbrowser.EmbeddedBrowserActivity;
import com.vungle.ads.internal.r1;
import com.vungle.ads.internal.ui.view.j;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchDispatcherTest {
    private final View view = new View(RuntimeEnvironment.getApplication());

    /**
     * Builds an event at (1, 1) with zero down and event times; only the action differs between
     * tests.
     */
    private static MotionEvent event(int action) {
        return MotionEvent.obtain(0L, 0L, action, 1f, 1f, 0);
    }

    @Test
    public void kindZeroHandsDownUpAndPointerEventsToGestureTracker() {
        List<Integer> handled = new ArrayList<>();
        // The host's handler records each action it receives, so the list shows which actions were
        // filtered out.
        TouchDispatcher dispatcher = new TouchDispatcher(0, new TouchHost((v, e) -> handled.add(e.getActionMasked())));
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_DOWN,
                MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP}) {
            assertFalse(dispatcher.onTouch(view, event(action)));
        }

        // ACTION_MOVE is absent: kind 0 does not pass moves on.
        assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP,
                MotionEvent.ACTION_UP), handled);
    }

    @Test
    public void defaultKindMarksAdTouchedAndClicksView() {
        ads_mobile_sdk.ze3 ad = new ads_mobile_sdk.ze3();
        boolean[] clicked = new boolean[1];
        // The click listener proves the dispatcher also clicked the view.
        view.setOnClickListener(v -> clicked[0] = true);

        // Kind 6 falls to the default case; the ACTION_UP touch is not consumed.
        assertFalse(new TouchDispatcher(6, ad).onTouch(view, event(MotionEvent.ACTION_UP)));
        assertTrue(ad.g.get());
        assertTrue(clicked[0]);
    }

    @Test
    public void otherKindsPassViewAndEventToTheirSdkObject() {
        MotionEvent event = event(MotionEvent.ACTION_DOWN);
        EmbeddedBrowserActivity browser = new EmbeddedBrowserActivity();
        new TouchDispatcher(1, browser).onTouch(view, event);
        j adView = new j();
        new TouchDispatcher(2, adView).onTouch(view, event);
        r1 presenter = new r1();
        new TouchDispatcher(5, presenter).onTouch(view, event);
        List<Object> seen = new ArrayList<>();
        ArrayList<View.OnTouchListener> listeners = new ArrayList<>();
        // ArrayList.add returns true, so the && chain records the view and then the event.
        listeners.add((v, e) -> seen.add(v) && seen.add(e));
        new TouchDispatcher(3, listeners).onTouch(view, event);
        ViewAction action = (v, e) -> seen.add(v) && seen.add(e);
        new TouchDispatcher(4, action).onTouch(view, event);

        assertSame(view, browser.touchedView);
        assertSame(event, browser.touchEvent);
        assertSame(view, adView.touchedView);
        assertSame(event, adView.touchEvent);
        assertSame(view, presenter.touchedView);
        assertSame(event, presenter.touchEvent);
        // Kinds 3 and 4 each add the view and then the event once, in call order.
        assertEquals(List.of(view, event, view, event), seen);
    }
}
