/*
 * Broadcast receiver that answers every broadcast it gets by starting SystemAlarmService with
 * action ACTION_CONSTRAINTS_CHANGED; the received intent is only logged, never forwarded to the
 * service.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintProxy extends BroadcastReceiver {
    public static final String TAG = WorkLogger.tagWithPrefix("ConstraintProxy");

    @Override
    public final void onReceive(Context context, Intent intent) {
        WorkLogger.get().debug(TAG, String.format("onReceive : %s", intent));
        context.startService((new Intent(context, SystemAlarmService.class)).setAction("ACTION_CONSTRAINTS_CHANGED"));
    }
}
