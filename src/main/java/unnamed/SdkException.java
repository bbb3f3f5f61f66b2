/*
 * Concrete exception type that only passes its message on to BaseSdkException.
 */
package unnamed;

public final class SdkException extends BaseSdkException {
    public SdkException(String message) {
        super(message);
    }
}
