/*
 * Loading-dialog close callback that cancels MusicReplaceManager's current download using its
 * stored URL and task.
 */
package app.feed;

public final class ClearCacheRunnable implements LoadingDialogCloseCallback {

    @Override
    public final void onAction() {
        MusicReplaceManager.cancelDownload(MusicReplaceManager.currentUrl, MusicReplaceManager.currentTask);
    }
}
