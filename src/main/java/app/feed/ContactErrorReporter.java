/*
 * Limits contact parse-error reports per process and passes each accepted one to a background
 * logging task.
 */
package app.feed;

public final class ContactErrorReporter {
    public static int pendingCount;
    public static int reportCount;

    public static void reportError(String s, String s1, String s2, String s3, String s4) {
        // The counter rises even on skipped calls, so only the first ten calls since the class
        // loaded are reported.
        int cnt = reportCount + 1;
        reportCount = cnt;
        if (cnt > 10) {
            return; // skip the processing
        }
        // The task takes the phone number first, so s1 (the number) and s (the message) swap
        // places here.
        TaskExecutor.execute(new ContactErrorReportTask(s1, s, s2, s3, s4), AppLogEventTracker.getExecutor(), null);
    }
}
