/*
 * One touch listener whose behaviour depends on an integer type, with target being the object that
 * type's handler needs. Types 1 to 5 pass the view and event to a static handler and return its
 * result. Type 0 and every other value handle the event here and return false, so the touch is not
 * consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.vungle.ads.internal.embeddedbrowser.EmbeddedBrowserActivity;

import java.util.ArrayList;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int type;
    public final Object target;

    /**
     * Nothing checks that target matches type. A mismatch shows up as a ClassCastException on the
     * first touch.
     */
    public TouchDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.type) {
        case 0:
            TouchHost host = (TouchHost) this.target;
            int actionMasked = event.getActionMasked();
            // Only down and up actions, including those of extra pointers, are passed to the
            // gesture tracker. Moves and cancels are ignored, and returning false lets the view go
            // on handling every event.
            if (actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_POINTER_UP || actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                host.gestureTracker.handleEvent(null, event);
            }
            return false;
        case 1:
            return EmbeddedBrowserActivity.a((EmbeddedBrowserActivity) this.target, v, event);
        case 2:
            return com.vungle.ads.internal.ui.view.j.a((com.vungle.ads.internal.ui.view.j) this.target, v, event);
        case 3:
            return yads.nw0.a((ArrayList) this.target, v, event);
        case 4:
            return yads.pm1.a((ViewAction) this.target, v, event);
        case 5:
            return com.vungle.ads.internal.r1.a((com.vungle.ads.internal.r1) this.target, v, event);
        default:
            // Reached for any type outside 0 to 5, and target must be a ze3 or the cast throws.
            // The branch calls g.set(true), triggers the view's click, and still returns false.
            ads_mobile_sdk.ze3 ad = (ads_mobile_sdk.ze3) this.target;
            ad.g.set(true);
            v.performClick();
            return false;
        }
    }
}
