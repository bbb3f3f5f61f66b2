/*
 * A deferred action that, when performed, calls onView with the stored view on every listener in
 * the host session's registry.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ViewListenerNotifier extends PendingAction {
    public final View anchorView;
    public final ViewHost host;

    public ViewListenerNotifier(ViewHost host, View view) {
        this.host = host;
        this.anchorView = view;
    }

    @Override
    public final void perform() {
        ViewListenerRegistry registry = this.host.session.registry;
        View view = this.anchorView;
        // The registry stays locked for the whole pass, and its size is read once, so a listener
        // added during the pass is not called.
        synchronized (registry) {
            ArrayList listeners = registry.listeners;
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                Object listener = listeners.get(i);
                i++;
                ((ViewListener) listener).onView(view);
            }
        }
    }
}
