// Stand-in for the Vungle SDK's EmbeddedBrowserActivity: its touch handler records the view and event it gets.
package com.vungle.ads.internal.embeddedbrowser;

import android.view.MotionEvent;
import android.view.View;

public class EmbeddedBrowserActivity {
    public View touchedView;
    public MotionEvent touchEvent;
    public boolean consumesTouch;

    public static boolean a(EmbeddedBrowserActivity target, View view, MotionEvent event) {
        target.touchedView = view;
        target.touchEvent = event;
        return target.consumesTouch;
    }
}
