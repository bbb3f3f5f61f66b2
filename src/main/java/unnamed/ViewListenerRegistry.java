/*
 * The listeners told about a view. Callers lock the registry while they use the list.
 */
package unnamed;

import java.util.ArrayList;

public final class ViewListenerRegistry {
    public final ArrayList<ViewListener> listeners = new ArrayList<>();
}
