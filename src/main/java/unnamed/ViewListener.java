/*
 * Called with one view; ViewListenerRegistry keeps these listeners.
 */
package unnamed;

import android.view.View;

public interface ViewListener {
    void onView(View view);
}
