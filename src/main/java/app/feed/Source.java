package app.feed;

import java.io.Closeable;

/**
 * A stream of bytes read into a OkioBuffer: read returns the count read, or -1 at the end.
 */
public interface Source extends Closeable {
    long read(OkioBuffer sink, long byteCount);

    Timeout timeout();

    @Override
    void close();
}
