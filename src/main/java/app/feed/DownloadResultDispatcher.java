/*
 * Fans the outcome of one template download out to every listener waiting on the same access key.
 * Each terminal callback first reports the result with a status code, then takes the listener
 * group for request.accessKey out of config.pendingCallbacks and replays the same callback on each
 * member. Start and progress are ignored.
 */
package app.feed;

import java.util.concurrent.TimeUnit;

public final class DownloadResultDispatcher implements DownloadLifecycleListener {
    public DownloadConfigInitializer request;

    public DownloadResultDispatcher(DownloadConfigInitializer request) {
        this.request = request;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onProgress(int i, int i2) {
    }

    @Override
    public final void onError(int i, Throwable th) {
        // Error codes are shifted by 100 in the report, e.g. code 3 is reported as 103. Success
        // uses 1 and cancel uses -1.
        TemplateResourceLoader.reportDownload(0L, this.request.taskId, i + 100, th.getMessage());
        // When unregister returns null, nothing is replayed.
        Iterable listeners = this.request.config.pendingCallbacks.unregister(this.request.accessKey);
        if (listeners != null) {
            for (DownloadLifecycleListener listener : (Iterable<DownloadLifecycleListener>) listeners) {
                listener.onError(i, th);
            }
        }
    }

    @Override
    public final void onSuccess(String str) {
        // timeoutMs is used here as a System.nanoTime() start stamp. The difference is converted
        // from nanoseconds to milliseconds, e.g. 2,500,000 ns gives 2 ms.
        TemplateResourceLoader.reportDownload(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - this.request.timeoutMs), this.request.taskId, 1, "success");
        Iterable listeners = this.request.config.pendingCallbacks.unregister(this.request.accessKey);
        if (listeners != null) {
            for (DownloadLifecycleListener listener : (Iterable<DownloadLifecycleListener>) listeners) {
                listener.onSuccess(str);
            }
        }
    }

    @Override
    public final void onCancel() {
        TemplateResourceLoader.reportDownload(0L, this.request.taskId, -1, "cancel");
        Iterable listeners = this.request.config.pendingCallbacks.unregister(this.request.accessKey);
        if (listeners != null) {
            for (DownloadLifecycleListener listener : (Iterable<DownloadLifecycleListener>) listeners) {
                listener.onCancel();
            }
        }
    }
}
