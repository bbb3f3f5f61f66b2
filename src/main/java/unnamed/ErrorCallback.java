/*
 * Told of an error.
 */
package unnamed;

public interface ErrorCallback {
    void invoke(Throwable error);
}
