package app.feed;

/**
 * A hybrid container's lifecycle listener that reports what goes wrong (LoadStateReporter reports
 * load states); and, statically, reports a caught throwable as an unexpected state, through
 * EnsureReporter.
 */
public abstract class ErrorReporter extends SparkActivityWithCallbacks {
    public ErrorReporter() {
    }

    /** The byte argument is ignored. */
    public ErrorReporter(byte unused) {
    }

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
