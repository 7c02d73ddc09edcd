package feed;

import app.feed.ConfigManager2;

/** Whether the download banner of a photo-mode page stays when the page is selected again. */
public final class DownloadBannerConfig {
    private DownloadBannerConfig() {
    }

    public static boolean isSticky() {
        return ConfigManager2.getBoolean(true, "photo_mode_download_banner_sticky", false);
    }
}
