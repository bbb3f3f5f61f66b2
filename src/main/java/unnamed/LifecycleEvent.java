/*
 * Two lifecycle events, ON_START and ON_STOP, passed to StateChangeObserver.onEvent.
 */
package unnamed;

public enum LifecycleEvent {
    ON_START,
    ON_STOP
}
