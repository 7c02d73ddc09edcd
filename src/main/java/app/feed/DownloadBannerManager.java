package app.feed;

/**
 * Keeps the feed's download banner and passes it the feed's events: when the video changes, a banner for a download that is no longer running is hidden.
 */
public final class DownloadBannerManager {
    private static final DownloadBannerManager INSTANCE = new DownloadBannerManager();
    public DownloadBannerView bannerView;

    public static DownloadBannerManager get() {
        return INSTANCE;
    }

    public void post(DownloadEvent event) {
        if (event == DownloadEvent.VIDEO_CHANGE && bannerView != null && !DownloadContext.isDownloading()) {
            bannerView.hide();
        }
    }

    private DownloadBannerManager() {
    }
}
