/*
 * An action run on a touched view; the ad SDK's touch handler passes the view and event to it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public interface ViewAction {
    boolean onTouch(View view, MotionEvent event);
}
