/*
 * Handles a background change: resets the download suppression flag, reports BACKGROUND_CHANGE to
 * the shared BannerManager, then opens the share target for the pending id and source text if both
 * are set.
 */
package app.feed;

public final class BackgroundChangeTask implements Runnable {
    public static final BackgroundChangeTask INSTANCE = new BackgroundChangeTask();

    @Override
    public final void run() {
        DownloadContext.suppressed = false;
        BannerManager manager = BannerManagerProvider.getBannerManager();
        manager.onStatusChanged(PlayerChangeType.BACKGROUND_CHANGE);

        try {
            String sa = DownloadContext.pendingId;
            String awemeContext = sa;
            if (sa == null) return;

            String text = DownloadContext.pendingSource;
            String shareText = text;
            if (shareText == null) return;

            ShareRouter.INSTANCE.openShareTarget(awemeContext, shareText);
        } catch (Exception ignored) {
        } finally {
            // Clearing in finally means the early returns and any swallowed exception also drop
            // the pending pair, so an old pair is not reused on a later run.
            DownloadContext.pendingId = null;
            DownloadContext.pendingSource = null;
        }
    }
}
