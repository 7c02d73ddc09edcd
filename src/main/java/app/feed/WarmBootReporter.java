/*
 * Reports warm-boot duration once, from warmBootStartTime to the given end time, through a
 * dispatched WarmBootFeedReportTask. Callers must set warmBootEnabled and a positive start time
 * first.
 */
package app.feed;

import com.ss.android.ugc.aweme.logger.WarmBootFeedReportTask;

public final class WarmBootReporter {
    public static boolean warmBootEnabled;
    public static long warmBootStartTime;
    public static boolean warmBootReported;

    public static void reportWarmBootDuration(long endTime) {
        if (warmBootEnabled) {
            long startTime = warmBootStartTime;
            // A start of zero or less means no start was stored, so nothing is reported and the
            // flag stays set.
            if (startTime > 0) {
                // Cleared before dispatch, so later calls report nothing.
                warmBootEnabled = false;
                TaskBuilder taskBuilder = new TaskBuilder();
                taskBuilder.addTask(new WarmBootFeedReportTask(endTime - startTime));
                taskBuilder.dispatch();
            }
        }
    }
}
