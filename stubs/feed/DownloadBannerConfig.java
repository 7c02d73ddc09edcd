package feed;

/**
 * Plain stand-in for the settings-server switch of the download banner of a photo-mode page staying
 * when the page is selected again: its key appears nowhere in the tree, so it answers its absent
 * state (off).
 */
public final class DownloadBannerConfig {
    private DownloadBannerConfig() {
    }

    public static boolean isSticky() {
        return false;
    }
}
