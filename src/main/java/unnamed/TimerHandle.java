/*
 * Holds one object, named scheduledFuture, fixed at construction.
 */
package unnamed;

public final class TimerHandle {
    public final Object scheduledFuture;

    public TimerHandle(Object scheduledFuture) {
        this.scheduledFuture = scheduledFuture;
    }
}
