/*
 * Checks that ViewListenerNotifier.perform hands the view once, in order, to each listener in the
 * host's session registry. A listener added during the pass must not be called in that pass.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewListenerNotifierTest {
    @Test
    public void performGivesViewOnceToEachListenerRegisteredBeforeThePass() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewHost host = new ViewHost();
        List<String> calls = new ArrayList<>();
        // The registry's own list, not a copy, so adding to it from inside a listener changes it
        // during the pass.
        ArrayList<ViewListener> listeners = host.session.registry.listeners;
        listeners.add(v -> {
            calls.add(v == view ? "first" : "other");
            // This grows the list mid-pass; perform must neither call the late listener nor fail,
            // or calls would not end as just first and second.
            listeners.add(late -> calls.add("late"));
        });
        listeners.add(v -> calls.add(v == view ? "second" : "other"));

        new ViewListenerNotifier(host, view).perform();

        assertEquals(List.of("first", "second"), calls);
    }
}
