/*
 * Something with a lifecycle whose events are sent to StateChangeObservers.
 */
package unnamed;

public interface LifecycleSource {
}
