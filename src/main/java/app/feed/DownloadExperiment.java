/*
 * Exposes a single flag, read from the layered configuration, for whether video download is
 * enabled.
 */
package app.feed;

public final class DownloadExperiment {
    /**
     * Reads the "video_download_opt" boolean through LayeredConfigManager.
     */
    public static boolean isVideoDownloadEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "video_download_opt", false);
    }
}
