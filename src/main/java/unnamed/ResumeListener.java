/*
 * A single onResumed callback; ActivityLifecycleTracker keeps one only through a weak reference.
 */
package unnamed;

public interface ResumeListener {
    void onResumed();
}
