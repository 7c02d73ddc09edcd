package feed;

import app.feed.OkioBuffer;
import app.feed.Source;
import app.feed.Timeout;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** Sources over plain Java streams. */
public final class Sources {
    private Sources() {
    }

    /** A source that reads from in, with no timeout of its own; closing it closes in. */
    public static Source source(InputStream in) {
        if (in == null) {
            throw new IllegalArgumentException("in == null");
        }
        Timeout timeout = new Timeout();
        return new Source() {
            @Override
            public long read(OkioBuffer sink, long byteCount) {
                if (byteCount < 0) {
                    throw new IllegalArgumentException("byteCount < 0: " + byteCount);
                }
                if (byteCount == 0) {
                    return 0;
                }
                byte[] chunk = new byte[(int) Math.min(byteCount, 8192)];
                try {
                    int read = in.read(chunk, 0, chunk.length);
                    if (read == -1) {
                        return -1;
                    }
                    sink.write(chunk, 0, read);
                    return read;
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }

            @Override
            public Timeout timeout() {
                return timeout;
            }

            @Override
            public void close() {
                try {
                    in.close();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }

            @Override
            public String toString() {
                return "source(" + in + ")";
            }
        };
    }
}
