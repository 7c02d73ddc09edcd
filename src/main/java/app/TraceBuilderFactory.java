package app;

/**
 * The trace builders of the performance monitor. While a trace is being uploaded the Jato boost
 * leaves the thread priority alone; no trace upload runs in this build, so it never is.
 */
public final class TraceBuilderFactory {
    private TraceBuilderFactory() {
    }

    public static boolean isUpload() {
        return false;
    }
}
