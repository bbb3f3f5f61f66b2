/*
 * Base of the callbacks of a stream session; keeps the session it serves.
 */
package unnamed;

public abstract class StreamCallbackBase {
    public final StreamSession session;

    public StreamCallbackBase(StreamSession session) {
        this.session = session;
    }
}
