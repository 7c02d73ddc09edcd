/*
 * Turns a filled DownloadRequestBuilder into a DownloadInfo, with defaults for unset fields, and
 * can pause the worker DownloadDispatcher runs for it.
 */
package app.feed;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public final class DownloadTask {

    public final DownloadInfo info;
    public int state;

    public DownloadTask(DownloadRequestBuilder builder, byte b) {
        String url = builder.url;
        List<String> backupUrls = builder.backupUrls;
        // Without backup URLs, the list holds only the main URL.
        if (backupUrls == null) {
            backupUrls = Collections.singletonList(builder.url);
        }
        String fileName = builder.fileName;
        if (fileName == null) {
            // getFileNameFromUrl falls back to a random UUID, so the name is never null.
            fileName = DownloadUtils.getFileNameFromUrl(builder.url);
        }
        String savePath = builder.savePath;
        if (savePath == null) {
            savePath = DownloadUtils.getDownloadDir();
        }
        DownloadLifecycleListener listener = builder.listener;
        if (listener == null) {
            listener = new EmptyProgressCallback();
        }

        // The key is always the URL, so tasks for the same URL share one DownloadDispatcher entry.
        String key = builder.url;
        boolean resumeEnabled = builder.resumeEnabled;
        boolean silent = builder.silent;
        String tag = builder.tag;
        if (tag == null) {
            tag = "";
        }
        this.info = new DownloadInfo(url, backupUrls, fileName, savePath, listener, key, resumeEnabled, silent, tag, builder.extra);
    }

    /**
     * Looks the worker up by key and pauses it. Nothing happens if none was enqueued or its weak
     * reference was cleared.
     */
    public final void cancel() {
        WeakReference<DownloadWorker> reference = DownloadDispatcher.tasks.get(this.info.key);
        if (reference != null) {
            DownloadWorker worker = reference.get();
            if (worker != null) {
                worker.pause();
            }
        }
    }
}
