package feed;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Small helpers of the network stack. */
public final class Utils {
    /** A response body of no bytes and no content type. */
    public static final app.feed.ResponseBody2_ EMPTY_RESPONSE_BODY = new app.feed.ResponseBody2_() {
        @Override
        public app.feed.MediaTypes contentType() {
            return null;
        }

        @Override
        public long contentLength() {
            return 0;
        }

        @Override
        public java.io.InputStream byteStream() {
            return new java.io.ByteArrayInputStream(new byte[0]);
        }
    };

    private Utils() {
    }

    /** An unmodifiable list of a copy of the given items. */
    @SafeVarargs
    public static <T> List<T> immutableList(T... items) {
        return Collections.unmodifiableList(Arrays.asList(items.clone()));
    }

    /** Closes the stream, ignoring a null one and any failure other than a runtime exception. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
            // Nothing to do: the stream is being discarded.
        }
    }
}
