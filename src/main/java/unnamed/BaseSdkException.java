/*
 * Checked exception that passes its message straight to Exception's constructor.
 */
package unnamed;

public class BaseSdkException extends Exception {
    public BaseSdkException(String message) {
        super(message);
    }
}
