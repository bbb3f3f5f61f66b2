// Stand-in for the Vungle SDK's obfuscated class com.vungle.ads.internal.r1: its touch handler records the view and event it gets.
package com.vungle.ads.internal;

import android.view.MotionEvent;
import android.view.View;

public class r1 {
    public View touchedView;
    public MotionEvent touchEvent;
    public boolean consumesTouch;

    public static boolean a(r1 target, View view, MotionEvent event) {
        target.touchedView = view;
        target.touchEvent = event;
        return target.consumesTouch;
    }
}
