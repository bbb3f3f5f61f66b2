/*
 * Takes each touch event together with the view it was sent to.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public interface GestureTracker {
    void handleEvent(View view, MotionEvent event);
}
