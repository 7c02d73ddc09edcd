package app.feed;

import java.io.Closeable;
import java.io.Flushable;

/**
 * A receiver of bytes written from a OkioBuffer.
 */
public interface Sink extends Closeable, Flushable {
    void write(OkioBuffer source, long byteCount);

    @Override
    void flush();

    Timeout timeout();

    @Override
    void close();
}
