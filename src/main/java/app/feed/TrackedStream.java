package app.feed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The body stream of a streaming call. Closing it ends the call: like HttpCall.cancel, the call is
 * reported once, under the call's lock, unless it was already closed or cancelled.
 */
public final class TrackedStream extends FilterInputStream {
    public final HttpCall call;

    public TrackedStream(InputStream in, HttpCall call) {
        super(in);
        this.call = call;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            synchronized (this.call) {
                if (!this.call.closed) {
                    this.call.metrics.cancelTime = System.currentTimeMillis();
                    this.call.report(this.call.monitor.requestFinished.get());
                }
                this.call.closed = true;
            }
        }
    }
}
