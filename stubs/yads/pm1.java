// Stand-in for the Yandex ads SDK's obfuscated class yads.pm1: its touch handler passes the view and event to the action.
package yads;

import android.view.MotionEvent;
import android.view.View;

import unnamed.ViewAction;

public class pm1 {
    public static boolean a(ViewAction action, View view, MotionEvent event) {
        return action.onTouch(view, event);
    }
}
