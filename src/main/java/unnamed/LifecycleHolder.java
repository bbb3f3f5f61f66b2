/*
 * Holds the lifecycle tracker that LifecycleFragment reports its activity's resumes and starts to.
 */
package unnamed;

public final class LifecycleHolder {
    public final Object tracker;

    public LifecycleHolder(Object tracker) {
        this.tracker = tracker;
    }
}
