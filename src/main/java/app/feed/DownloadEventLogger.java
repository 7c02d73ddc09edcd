/*
 * Hands download events to tasks on the app-log executor: a start event, a timed result and a
 * capped run of error events. Static fields carry the start time and the error count between
 * calls.
 */
package app.feed;

import Y.MetadataEventCallable;
import Y.ACallableS0S2010000_1;

import android.os.SystemClock;

public final class DownloadEventLogger {
    public static long startTimeMillis;
    public static int errorReportCount;

    public static void logDownloadStart(String reason, boolean downloading, int retryCount) {
        TaskExecutor.call(new MetadataEventCallable(reason, downloading, retryCount, 0), AppLogEventTracker.getExecutor(), null);
    }

    public static void logDownloadResult(boolean success, int retryCount, Throwable error) {
        // A start time of 0 means no timed download is open. A caller must store an
        // elapsedRealtime value here before a result is reported.
        if (startTimeMillis == 0L) {
            return;
        }

        long cost = SystemClock.elapsedRealtime() - startTimeMillis;
        // Resetting to 0 makes a second result for the same download return early.
        startTimeMillis = 0L;
        TaskExecutor.call(new MetadataDownloadReporter(success, cost, error, retryCount), AppLogEventTracker.getExecutor(), null);
    }

    public static void logDownloadError(boolean success, String path, String error) {
        // The pre-increment counts every call, so calls 1 to 5 are sent and the sixth and later
        // return early. Nothing shown resets the count.
        if (++errorReportCount > 5) {
            return;
        }

        TaskExecutor.call(new ACallableS0S2010000_1(path, error, success, 0), AppLogEventTracker.getExecutor(), null);
    }
}
