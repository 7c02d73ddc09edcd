/*
 * Fans the outcome of one online download out to the listeners queued under the task key in
 * OnlineFetcher.downloadQueue. Each terminal callback takes that key's listeners out of the queue
 * and replays the same callback on each of them. Start and progress are ignored, and nothing is
 * reported to TemplateResourceLoader here.
 */
package app.feed;

import com.ss.android.ugc.aweme.hybrid.resource.OnlineFetcher;

public final class OnlineDownloadDispatcher implements DownloadLifecycleListener {
    public DbActionLambda task;

    public OnlineDownloadDispatcher(DbActionLambda task) {
        this.task = task;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onProgress(int i, int i2) {
    }

    @Override
    public final void onError(int i, Throwable th) {
        // When unregister returns null, no listener is called.
        Iterable listeners = OnlineFetcher.downloadQueue.unregister(this.task.key);
        if (listeners != null) {
            for (DownloadLifecycleListener listener : (Iterable<DownloadLifecycleListener>) listeners) {
                listener.onError(i, th);
            }
        }
    }

    @Override
    public final void onSuccess(String str) {
        Iterable listeners = OnlineFetcher.downloadQueue.unregister(this.task.key);
        if (listeners != null) {
            for (DownloadLifecycleListener listener : (Iterable<DownloadLifecycleListener>) listeners) {
                listener.onSuccess(str);
            }
        }
    }

    @Override
    public final void onCancel() {
        Iterable listeners = OnlineFetcher.downloadQueue.unregister(this.task.key);
        if (listeners != null) {
            for (DownloadLifecycleListener listener : (Iterable<DownloadLifecycleListener>) listeners) {
                listener.onCancel();
            }
        }
    }
}
