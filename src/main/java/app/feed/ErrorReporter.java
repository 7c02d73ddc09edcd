package app.feed;

/**
 * Reports a caught throwable as an unexpected state, through EnsureReporter.
 */
public final class ErrorReporter {
    public static void report(Throwable th) {
        EnsureReporter.reportThrowable(th);
    }

    public static void reportThrowable(Throwable th) {
        report(th);
    }

    public static void logThrowable(Throwable th) {
        report(th);
    }

    public static void capture(Throwable th) {
        report(th);
    }
}
