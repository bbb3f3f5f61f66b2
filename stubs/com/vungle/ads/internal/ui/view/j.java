// Stand-in for the Vungle SDK's obfuscated view class com.vungle.ads.internal.ui.view.j: its touch handler records the view and event it gets.
package com.vungle.ads.internal.ui.view;

import android.view.MotionEvent;
import android.view.View;

public class j {
    public View touchedView;
    public MotionEvent touchEvent;
    public boolean consumesTouch;

    public static boolean a(j target, View view, MotionEvent event) {
        target.touchedView = view;
        target.touchEvent = event;
        return target.consumesTouch;
    }
}
