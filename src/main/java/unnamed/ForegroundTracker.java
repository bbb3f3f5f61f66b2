/*
 * Whether the observed lifecycle is started, that is, in the foreground.
 */
package unnamed;

public final class ForegroundTracker {
    public boolean started;
}
