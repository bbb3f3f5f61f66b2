/*
 * A view host whose gesture tracker is given the touch events TouchDispatcher (kind 0) passes on.
 */
package unnamed;

public final class TouchHost {
    public final GestureTracker gestureTracker;

    public TouchHost(GestureTracker gestureTracker) {
        this.gestureTracker = gestureTracker;
    }
}
