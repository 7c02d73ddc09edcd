package app.feed;

import java.io.Closeable;

/**
 * Closes a resource at the end of a use block. When the block failed with cause, a failure of
 * close is added to cause as suppressed instead of replacing it.
 */
public final class CloseHelper {
    private CloseHelper() {
    }

    public static void close(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        close(closeable, cause);
    }
}
