// Stand-in for androidx.work's SystemAlarmService: only its class is named, as the target of an intent.
package androidx.work.impl.background.systemalarm;

import android.app.Service;

public abstract class SystemAlarmService extends Service {
}
