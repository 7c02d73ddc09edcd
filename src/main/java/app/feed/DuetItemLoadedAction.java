/*
 * Runs when the loading dialog for a duet item is closed. It cancels the item's pending download
 * first and then signals the cancellation token it was given.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVDuetItem;

public final class DuetItemLoadedAction implements LoadingDialogCloseCallback {
    public AVDuetItem item;
    public CancellationToken callback;

    public DuetItemLoadedAction(AVDuetItem aVDuetItem, CancellationToken tokenSource) {
        this.item = aVDuetItem;
        this.callback = tokenSource;
    }

    @Override
    public final void onAction() {
        ResourceDownloader.cancelDownload(this.item.relation);
        this.callback.cancel();
    }
}
