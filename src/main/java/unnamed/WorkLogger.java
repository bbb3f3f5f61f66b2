/*
 * The work scheduler's logger: every tag carries the same prefix, and messages go to the Android
 * log with the first throwable given, if any.
 */
package unnamed;

import android.util.Log;

public final class WorkLogger {
    private static final String TAG_PREFIX = "WM-";
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static String tagWithPrefix(String tag) {
        return TAG_PREFIX + tag;
    }

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message, Throwable... throwables) {
        if (throwables.length > 0) {
            Log.d(tag, message, throwables[0]);
        } else {
            Log.d(tag, message);
        }
    }
}
