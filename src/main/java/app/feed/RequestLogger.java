package app.feed;

/**
 * Where finished network requests are reported: the monitor a non-main process installs at start
 * (see StartupTaskRunner); null until then.
 */
public final class RequestLogger {
    public static volatile NetworkEventReporter monitor;

    private RequestLogger() {
    }

    /**
     * Hands a finished request to the monitor, when one is installed. Callers give the duration and
     * the start; the monitor takes the start and the end (start + duration).
     */
    public static void log(long duration, long startTime, String url, String logId, RequestRecord record) {
        NetworkEventReporter reporter = monitor;
        if (reporter != null) {
            reporter.reportRequest(startTime, startTime + duration, url, logId, record);
        }
    }

    /** Hands a failed request and its error to the monitor, as above, when one is installed. */
    public static void log(long duration, long startTime, String url, String logId, RequestRecord record, Exception error) {
        NetworkEventReporter reporter = monitor;
        if (reporter != null) {
            reporter.reportError(startTime, startTime + duration, url, logId, record, error);
        }
    }
}
