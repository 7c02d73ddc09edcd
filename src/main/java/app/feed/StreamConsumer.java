package app.feed;

import java.io.InputStream;

/** Receives the outcome of a network image fetch: the body stream, a failure, or a cancellation. */
public interface StreamConsumer {
    /** The stream is closed once this returns, so it must be read within the call. */
    void onNewData(InputStream stream, int length);

    void onFailure(Throwable throwable);

    void onCancellation();
}
