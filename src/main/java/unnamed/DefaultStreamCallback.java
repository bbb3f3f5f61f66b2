/*
 * Wraps a stream session with StreamCallbackBase behaviour, adding nothing of its own.
 */
package unnamed;

public final class DefaultStreamCallback extends StreamCallbackBase {
    public DefaultStreamCallback(final StreamSession session) {
        super(session);
    }
}
