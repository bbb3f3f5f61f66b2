package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.vungle.ads.internal.embeddedbrowser.EmbeddedBrowserActivity;

import java.util.ArrayList;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public TouchDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int type = this.type;
        Object obj = this.target;

        switch (type) {
        case 0:
            TouchHost host = (TouchHost) obj;
            int actionMasked = event.getActionMasked();
            if (actionMasked == 0 || actionMasked == 1 || actionMasked == 6 || actionMasked == 5) {
                host.gestureTracker.handleEvent(null, event);
            }
            return false;
        case 1:
            return EmbeddedBrowserActivity.a((EmbeddedBrowserActivity) obj, v, event);
        case 2:
            return com.vungle.ads.internal.ui.view.j.a((com.vungle.ads.internal.ui.view.j) obj, v, event);
        case 3:
            return yads.nw0.a((ArrayList) obj, v, event);
        case 4:
            return yads.pm1.a((ViewAction) obj, v, event);
        case 5:
            return com.vungle.ads.internal.r1.a((com.vungle.ads.internal.r1) obj, v, event);
        default:
            ads_mobile_sdk.ze3 ad = (ads_mobile_sdk.ze3) obj;
            ad.g.set(true);
            v.performClick();
            return false;
        }
    }
}
