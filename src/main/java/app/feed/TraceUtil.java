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

    /** Stamps the step "stage.point" of a page's trace at the current time (TimingRecorder.record). */
    public static void mark(Object traceContext, String stage, String point) {
        TimingRecorder.record(traceContext, stage + "." + point, System.currentTimeMillis());
    }

    /**
     * Would mark a value on a page's trace under "stage.key". Like TimingRecorder.record, the
     * hybrid monitor's trace is not part of this build, so the value is not kept.
     */
    public static void markValue(Object traceContext, String stage, String key, String value) {
    }

    private static int cookieOf(String containerId) {
        return containerId != null ? containerId.hashCode() : 0;
    }
}
