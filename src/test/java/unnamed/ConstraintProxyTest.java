/*
 * Checks under Robolectric that ConstraintProxy.onReceive starts SystemAlarmService with the
 * ACTION_CONSTRAINTS_CHANGED action.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstraintProxyTest {
    @Test
    public void onReceiveStartsAlarmServiceWithConstraintsChanged() {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast intent is empty, so the action on the started service cannot have been
        // copied from it.
        new ConstraintProxy() {}.onReceive(app, new Intent());

        // Robolectric records started services instead of running them; the next one recorded is
        // the one onReceive started.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SystemAlarmService.class.getName(), started.getComponent().getClassName());
        assertEquals("ACTION_CONSTRAINTS_CHANGED", started.getAction());
    }
}
