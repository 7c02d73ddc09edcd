package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVDuetItem;

/**
 * Turns the end of a duet item's video load into the download result the duet continuation reads:
 * a failed result is passed on, otherwise the video must now be at duetPath (status 0), or the
 * result is -1 with a message naming the path.
 */
public final class DuetVideoLoadedAction implements TaskContinuation<Object, Object> {
    public final AVDuetItem item;
    public final String duetPath;
    public final RecordConfig params;

    public DuetVideoLoadedAction(AVDuetItem item, String duetPath, RecordConfig params) {
        this.item = item;
        this.duetPath = duetPath;
        this.params = params;
    }

    @Override
    public Object then(TaskExecutor<Object> task) {
        Object result = task.getResult();
        if (result instanceof DownloadResult && ((DownloadResult) result).statusCode != 0) {
            return result;
        }
        if (FileHelper.exists(duetPath)) {
            return new DownloadResult(0, duetPath);
        }
        return new DownloadResult(-1, "duet video of " + item.awemeId + " missing at " + duetPath);
    }
}
