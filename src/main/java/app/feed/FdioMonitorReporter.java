/*
 * Static helpers that queue the collect and reason reporters on MonitorReporter's single-thread
 * executor, keeping reporting off the caller's thread.
 */
package app.feed;

public final class FdioMonitorReporter {
    public static void reportCollect(String stateValue) {
        MonitorReporter.getExecutor().execute(new FdioCollectOrPreloadReporter(stateValue));
    }

    public static void reportReason(String reason) {
        MonitorReporter.getExecutor().execute(new FdioCollectReasonReporter(reason));
    }

}
