/*
 * Presents a platform android.net.http.BidirectionalStream through Cronet's
 * ExperimentalBidirectionalStream API by passing each stream call unchanged to the wrapped stream.
 * The callback, tag and headers play no part in streaming; they are kept only so that
 * reportFailure can pass them on.
 */
package unnamed;

import android.net.http.BidirectionalStream;

import java.nio.ByteBuffer;
import java.util.Collection;

import org.chromium.net.CronetException;
import org.chromium.net.ExperimentalBidirectionalStream;

public final class BidirectionalStreamWrapper extends ExperimentalBidirectionalStream {
    public final BidirectionalStream stream;
    public final StreamCallback callback;
    public final String tag;
    public final Collection headers;

    public BidirectionalStreamWrapper(BidirectionalStream stream, StreamCallback callback, String tag, Collection headers) {
        this.stream = stream;
        this.callback = callback;
        this.tag = tag;
        this.headers = headers;
    }

    @Override
    public final void cancel() {
        this.stream.cancel();
    }

    @Override
    public final void flush() {
        this.stream.flush();
    }

    @Override
    public final boolean isDone() {
        return this.stream.isDone();
    }

    @Override
    public final void read(ByteBuffer buffer) {
        this.stream.read(buffer);
    }

    @Override
    public final void start() {
        this.stream.start();
    }

    @Override
    public final void write(ByteBuffer buffer, boolean endOfStream) {
        this.stream.write(buffer, endOfStream);
    }

    /**
     * Passes the stored callback, tag and headers, a null in the next slot, and the given code,
     * response and error to StreamReporter.
     */
    public final void reportFailure(int code, StreamResponse response, CronetException error) {
        StreamReporter.report(this.callback, this.tag, this.headers, null, code, response, error);
    }
}
