package app.feed;

public final class DownloadExperiment {
    /**
     * Reads the "video_download_opt" boolean through ConfigManager2.
     */
    public static boolean isVideoDownloadEnabled() {
        ConfigManager2.getInstance();
        return ConfigManager2.getBoolean(true, "video_download_opt", false);
    }
}
