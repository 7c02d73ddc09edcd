package app.feed;

import java.util.HashSet;
import java.util.Set;

/**
 * One app session as the crash monitor reports it: the session's id, sent with service monitor
 * events, and the native exception reports (UnExpected's not-reached events) filed for the
 * session. It holds each event type and message it filed, so a caller can skip one already
 * reported.
 */
public final class NativeExceptionReporter {
    public final AppSessionInfo session;
    /** The session's id; null while there is no app session. */
    public final String sid;
    private final Set<String> reported = new HashSet<>();

    public NativeExceptionReporter(AppSessionInfo session) {
        this.session = session;
        this.sid = session != null ? session.getSessionId() : null;
    }

    public synchronized boolean isReported(String eventType, String message) {
        return reported.contains(eventType + ":" + message);
    }

    /** The report is written for the session on the crash worker, as ReportTask does. */
    public void report(ReportBodyProvider body) {
        synchronized (this) {
            reported.add(body.eventType + ":" + body.message);
        }
        TaskTypePoolExecutor.post(new ReportTask(session, body));
    }

    /**
     * Files a Java exception the caller built (thrown or not) under its event name and log type,
     * with the exception's stack and the calling thread; skipped when already filed, as
     * UnExpected does for native events.
     */
    public void logException(String eventName, java.util.Map<String, String> extras, Throwable throwable, String logType) {
        if (throwable == null || isReported(logType, eventName)) {
            return;
        }
        report(new ReportBodyProvider(android.util.Log.getStackTraceString(throwable), throwable.getClass().getName(), eventName, extras, Thread.currentThread().getName(), logType, "java_exception", android.os.Process.myPid()));
    }
}
