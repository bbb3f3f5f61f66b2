// Stand-in for the Yandex ads SDK's obfuscated class yads.nw0: its touch handler passes the view and event to each listener in the list.
package yads;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class nw0 {
    public static boolean a(ArrayList listeners, View view, MotionEvent event) {
        boolean handled = false;
        for (Object listener : listeners) {
            handled |= ((View.OnTouchListener) listener).onTouch(view, event);
        }
        return handled;
    }
}
