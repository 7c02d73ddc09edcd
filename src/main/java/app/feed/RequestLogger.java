package app.feed;

/**
 * Where finished network requests are reported: the monitor a non-main process installs at start
 * (see StartupTaskRunner); null until then.
 */
public final class RequestLogger {
    public static volatile NetworkEventReporter monitor;

    private RequestLogger() {
    }
}
