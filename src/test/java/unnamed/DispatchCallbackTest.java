/*
 * Checks that DispatchCallback passes its timing, index and start and end times to a
 * PlaybackListener. Its last constructor argument chooses whether onEvent or onAlternateEvent is
 * called.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import yads.EventTiming;
import yads.PlaybackListener;

public class DispatchCallbackTest {
    @Test
    public void eachKindNotifiesListenerThroughItsAnalyticsCall() {
        EventTiming timing = new EventTiming();
        List<String> calls = new ArrayList<>();
        PlaybackListener listener = new PlaybackListener() {
            @Override
            public void onEvent(EventTiming t, int index, long startTime, long endTime) {
                // t == timing tests identity, so a true prefix proves the exact EventTiming
                // instance was forwarded.
                calls.add((t == timing) + " event " + index + " " + startTime + " " + endTime);
            }

            @Override
            public void onAlternateEvent(EventTiming t, int index, long startTime, long endTime) {
                calls.add((t == timing) + " alternate " + index + " " + startTime + " " + endTime);
            }
        };

        // Kind 0 goes to onEvent and kind 1 to onAlternateEvent; here (3, 10, 20) becomes "true
        // event 3 10 20".
        new DispatchCallback(timing, 3, 10L, 20L, 0).invoke(listener);
        new DispatchCallback(timing, 4, 30L, 40L, 1).invoke(listener);

        assertEquals(List.of("true event 3 10 20", "true alternate 4 30 40"), calls);
    }
}
