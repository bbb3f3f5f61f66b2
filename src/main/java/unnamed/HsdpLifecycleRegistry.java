/*
 * The HSDP session registered for each activity.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class HsdpLifecycleRegistry {
    public final Map<Activity, HsdpSession> sessions = new HashMap<>();
}
