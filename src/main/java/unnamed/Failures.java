/*
 * report never returns normally: it always throws IllegalArgumentException with the message.
 */
package unnamed;

public final class Failures {
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
