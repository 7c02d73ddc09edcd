package feed;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Small helpers of the network stack. */
public final class Utils {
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
