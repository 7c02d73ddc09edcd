package app.feed;

import org.json.JSONObject;

/**
 * The request monitor the main process installs at start-up (AppStartupTask; other processes get
 * theirs in StartupTaskRunner). NetworkEventReporter builds each finished or failed request's
 * extra data; where it would then go is the outside performance-monitoring service, which is not
 * part of the project, so the hooks keep nothing.
 */
public final class RequestLoggerImpl extends NetworkEventReporter {
    @Override
    public void recordEvent(long startTime, long endTime, String url, String traceId, String callerTrace, RequestInfo info, JSONObject extra) {
    }

    @Override
    public void recordError(long startTime, long endTime, String url, String traceId, String callerTrace, RequestInfo info, Throwable error, JSONObject extra) {
    }

    @Override
    public void attachHeaders(RequestInfo info, JSONObject extra, String url) {
    }
}
