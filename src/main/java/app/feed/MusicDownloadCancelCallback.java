/*
 * Loading-dialog close callback that cancels one specific music download, identified by the
 * captured string and cancellation token.
 */
package app.feed;

public final class MusicDownloadCancelCallback implements LoadingDialogCloseCallback {
    public String message;
    public CancellationToken handler;

   public MusicDownloadCancelCallback(String message, CancellationToken handler) {
        this.message = message;
        this.handler = handler;
    }

    @Override
   public final void onAction() {
        MusicReplaceManager.cancelDownload(message, handler);
    }
}
