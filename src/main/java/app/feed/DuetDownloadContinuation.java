/*
 * Continuation step for preparing a duet video. When the earlier task was cancelled or faulted, it
 * starts a download of the item's relation into the local path. Otherwise it returns the earlier
 * task unchanged so the local file is used.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVDuetItem;

public final class DuetDownloadContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public AVDuetItem item;
    public String localPath;
    public RecordConfig params;

    public DuetDownloadContinuation(AVDuetItem aVDuetItem, String str, RecordConfig recordConfig) {
        this.item = aVDuetItem;
        this.localPath = str;
        this.params = recordConfig;
    }

    @Override
    public final Object then(TaskExecutor task) {
        if (task.isCancelled() || task.isFaulted()) {
            CreativeToolLog.debug("CreativeToolImpl", "Download file");
            // The "video" type and both false flags are fixed here; only the enter-from value
            // comes from the record config's base params.
            return ResourceDownloader.download(this.item.relation, this.localPath, new DownloadResourceInfo(this.item.awemeId, "video", this.params.baseParams.enterFrom), false, false);
        }
        CreativeToolLog.debug("CreativeToolImpl", "Use local file");
        return task;
    }
}
