package app.feed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * Closing helpers: close and closeQuietly swallow a failed close; close with a cause (the
 * closeFinally of a use block) closes after a block, adding a failed close to the block's error
 * instead of hiding it.
 */
public final class StreamCloser {
    private StreamCloser() {
    }

    public static void close(Closeable closeable) {
        QuietIoUtils.closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        QuietIoUtils.closeQuietly(closeable);
    }

    public static void close(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException | RuntimeException e) {
            if (cause == null) {
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
            cause.addSuppressed(e);
        }
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        close(closeable, cause);
    }

    /** The file's length in bytes, 0 when it does not exist. */
    public static long getFileSize(String path) {
        return new File(path).length();
    }
}
