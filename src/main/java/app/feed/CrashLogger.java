package app.feed;

/**
 * Errors the crash reporter meets in its own work: reported as unexpected states, never thrown.
 */
public final class CrashLogger {
    private CrashLogger() {
    }

    public static void log(Throwable error) {
        EnsureReporter.reportThrowable(error);
    }

    public static void logError(Throwable error) {
        EnsureReporter.reportThrowable(error);
    }

    /** A failure the caller expects, such as a missing optional section; it is dropped. */
    public static void silent(Throwable error) {
    }
}
