package app.feed;

import android.os.Trace;

/**
 * Marks a named stage of a hybrid container in the system trace. A stage may start and end in
 * different callbacks, so each is an async section keyed by the container id.
 */
public final class TraceUtil {
    private TraceUtil() {
    }

    public static void beginSection(String containerId, String section) {
        Trace.beginAsyncSection(section, cookieOf(containerId));
    }

    public static void endSection(String containerId, String section) {
        Trace.endAsyncSection(section, cookieOf(containerId));
    }

    public static void begin(String containerId, String section) {
        beginSection(containerId, section);
    }

    public static void end(String containerId, String section) {
        endSection(containerId, section);
    }

    private static int cookieOf(String containerId) {
        return containerId != null ? containerId.hashCode() : 0;
    }
}
