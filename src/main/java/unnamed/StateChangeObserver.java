/*
 * Receives a lifecycle source and the event, ON_START or ON_STOP, that it reported.
 */
package unnamed;

public interface StateChangeObserver {
    void onEvent(LifecycleSource source, LifecycleEvent event);
}
