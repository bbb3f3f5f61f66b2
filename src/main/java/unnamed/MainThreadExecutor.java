/*
 * Runs tasks on the main thread through one handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutor {
    public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static void removeCallbacks(MainThreadExecutor executor, Runnable runnable) {
        executor.handler.removeCallbacks(runnable);
    }
}
