/*
 * Checks that HsdpConfigurationListener converts a new screen size from dp to pixels and stores it
 * on the activity's session. It then invalidates the manager's current presentation and replaces
 * it with a new one of that size. Nothing may happen when the size is unchanged or when the
 * activity has no session in the registry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Configuration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class HsdpConfigurationListenerTest {
    private final HsdpLifecycleRegistry registry = new HsdpLifecycleRegistry();
    private final HsdpManager manager = new HsdpManager();
    private final HsdpSession session = new HsdpSession();
    /**
     * The presentation the manager shows before any change; its invalidated flag shows whether the
     * listener replaced it.
     */
    private final HsdpPresentation shown = new HsdpPresentation(session, 0, 0);
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).get();
        // Registers a session for this activity only, so a second activity built later has no
        // entry.
        registry.sessions.put(activity, session);
        manager.currentPresentation = shown;
    }

    /**
     * Only the width and height in dp are set; every other configuration field keeps its default.
     */
    private static Configuration sized(int widthDp, int heightDp) {
        Configuration configuration = new Configuration();
        configuration.screenWidthDp = widthDp;
        configuration.screenHeightDp = heightDp;
        return configuration;
    }

    @Test
    public void newSizeIsStoredInPixelsAndReshown() {
        new HsdpConfigurationListener(registry, activity, manager).onConfigurationChanged(sized(400, 300));

        // 400 dp at density 2 gives 800 px, and 300 dp gives 600 px.
        assertEquals(800, session.windowWidth);
        assertEquals(600, session.windowHeight);
        assertTrue(shown.invalidated);
        HsdpPresentation reshown = manager.currentPresentation;
        assertSame(session, reshown.session);
        assertEquals(800, reshown.width);
        assertEquals(600, reshown.height);
    }

    @Test
    public void sameSizeOrUnregisteredActivityDoesNothing() {
        // Preset to the pixel size that 400x300 dp yields at xhdpi, so the first call sees no
        // change.
        session.windowWidth = 800;
        session.windowHeight = 600;
        new HsdpConfigurationListener(registry, activity, manager).onConfigurationChanged(sized(400, 300));
        Activity other = Robolectric.buildActivity(Activity.class).get();
        // other was never put in registry.sessions, so its size change has no session to update.
        new HsdpConfigurationListener(registry, other, manager).onConfigurationChanged(sized(200, 100));

        assertFalse(shown.invalidated);
        assertSame(shown, manager.currentPresentation);
    }
}
