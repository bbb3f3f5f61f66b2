/*
 * Cronet exception built from a message and an underlying cause, both passed unchanged to
 * CronetException.
 */
package unnamed;

import org.chromium.net.CronetException;

public final class NetworkRequestException extends CronetException {
    public NetworkRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
