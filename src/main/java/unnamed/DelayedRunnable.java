/*
 * A task posted with a delay on the main thread, such as a pending pause or stop.
 */
package unnamed;

public interface DelayedRunnable extends Runnable {
}
