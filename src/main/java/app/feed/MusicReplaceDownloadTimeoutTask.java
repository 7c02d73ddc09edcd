/*
 * Runs 60 seconds after downloadImageAt posts it; if a download is still running at stage 0, it
 * cancels the recorded image url and token.
 */
package app.feed;

public final class MusicReplaceDownloadTimeoutTask implements Runnable {
    public static final MusicReplaceDownloadTimeoutTask INSTANCE = new MusicReplaceDownloadTimeoutTask();
    @Override
    public final void run() {
        if (MusicReplaceManager.getViewModel().isDownloading && MusicReplaceManager.getViewModel().stage == 0) {
            MusicReplaceManager.cancelDownload(MusicReplaceManager.currentUrl, MusicReplaceManager.currentTask);
        }
    }
}
