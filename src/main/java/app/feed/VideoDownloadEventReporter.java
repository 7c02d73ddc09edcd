/*
 * Forwards each download report to the default pool as a scheduled task. reportInt schedules a
 * DownloadCancelCallback with status and reason. reportLong schedules a DownloadSuccessCallback
 * and reportDuration a DownloadCompleteCallback, both with elapsed and total milliseconds.
 */
package app.feed;

public final class VideoDownloadEventReporter implements ReportSink {
    @Override
    public final void reportInt(String url, String highQuality, int status, String reason) {
        DefaultPoolTaskLauncher.scheduleTask(new DownloadCancelCallback(url, highQuality, status, reason));
    }

    @Override
    public final void reportLong(String url, String highQuality, long elapsedMs, long totalMs) {
        DefaultPoolTaskLauncher.scheduleTask(new DownloadSuccessCallback(url, highQuality, elapsedMs, totalMs));
    }

    @Override
    public final void reportDuration(String url, String highQuality, long elapsedMs, long totalMs) {
        DefaultPoolTaskLauncher.scheduleTask(new DownloadCompleteCallback(url, highQuality, elapsedMs, totalMs));
    }
}
