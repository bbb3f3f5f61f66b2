/*
 * Callback that maps a finished Task to a result object.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskCompletionHandler {
    Object onComplete(Task task);
}
