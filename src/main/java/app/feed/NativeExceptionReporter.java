package app.feed;

import java.util.HashSet;
import java.util.Set;

/**
 * Files native exception reports (UnExpected's not-reached events) for the crash session. It holds
 * each event type and message it filed, so a caller can skip one already reported.
 */
public final class NativeExceptionReporter {
    private final Set<String> reported = new HashSet<>();

    public synchronized boolean isReported(String eventType, String message) {
        return reported.contains(eventType + ":" + message);
    }

    /** The report is written for the current app session on the crash worker, as ReportTask does. */
    public void report(ReportBodyProvider body) {
        synchronized (this) {
            reported.add(body.eventType + ":" + body.message);
        }
        TaskExecutor2.post(new ReportTask(SessionManager.appSessionInfo, body));
    }
}
