/*
 * Listens for configuration changes on one activity and re-shows the HSDP presentation when the
 * window size in pixels has changed. It looks up the activity's session in the lifecycle registry,
 * converts the new dp sizes to pixels and compares them with the size stored in the session. When
 * the size is unchanged, nothing is redrawn. Otherwise it saves the new size, marks the current
 * presentation invalidated and asks the manager to show the session at the new size.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.Log;

public final class HsdpConfigurationListener implements ComponentCallbacks {

    public final Activity activity;

    public final HsdpManager hsdpManager;

    public final HsdpLifecycleRegistry lifecycleRegistry;

    public HsdpConfigurationListener(HsdpLifecycleRegistry hsdpLifecycleRegistry, Activity activity, HsdpManager hsdpManager) {
        this.activity = activity;
        this.hsdpManager = hsdpManager;
        this.lifecycleRegistry = hsdpLifecycleRegistry;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        HsdpSession hsdpSession = this.lifecycleRegistry.sessions.get(this.activity);
        // An activity with no registered session is ignored, so changes before registration or
        // after removal do nothing.
        if (hsdpSession != null) {
            int width = DisplayUtil.dpToPx(this.activity, configuration.screenWidthDp);
            int height = DisplayUtil.dpToPx(this.activity, configuration.screenHeightDp);
            // Comparing in pixels means a change that leaves both screenWidthDp and screenHeightDp
            // the same, such as a locale or theme change, never triggers a re-show.
            if (width == hsdpSession.windowWidth && height == hsdpSession.windowHeight) {
                Log.i("HsdpLifecycleManager", "Configuration changed but window size did not change. Ignoring.");
                return;
            }
            // The session's size is updated before show runs, so a later change to the same size
            // is treated as a no-op.
            hsdpSession.windowWidth = width;
            hsdpSession.windowHeight = height;
            Log.i("HsdpLifecycleManager", "Configuration changed (no recreate) with size change, re-showing HSDP.");
            HsdpManager hsdpManager = this.hsdpManager;
            HsdpPresentation presentation = hsdpManager.currentPresentation;
            if (presentation != null) {
                // The existing presentation is flagged before show is called, so the manager
                // receives the session with that presentation already marked invalid.
                presentation.invalidated = true;
            }
            hsdpManager.show(hsdpSession, width, height);
        }
    }

    @Override
    public final void onLowMemory() {
    }
}
