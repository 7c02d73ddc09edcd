package app.feed;

import java.util.List;

/** The feed fetch events of the fetch handler: the request, then the applied result. */
public final class FeedFetchLogger {
    private FeedFetchLogger() {
    }

    public static void logStart(int pullType, int count, boolean isFirst, boolean isSplit, int retryCount, String monitorFrom) {
        FeedFetchTracker.reportFetchRequest(pullType, count, isFirst, isSplit, retryCount, monitorFrom);
    }

    public static void logResult(int pullType, int count, String logid, List<String> awemeIds, boolean isFirst,
            boolean isSplit, int retryCount, long duration, String monitorFrom) {
        FeedFetchTracker.reportApplySuccess(pullType, count, logid, awemeIds, isFirst, isSplit, retryCount, duration, monitorFrom);
    }
}
