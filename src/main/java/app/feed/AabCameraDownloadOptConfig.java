package app.feed;

public final class AabCameraDownloadOptConfig {
    public static final boolean isAabCameraDownloadOptEnabled() {
        ConfigManager2.getInstance();
        // Defaults to 2, so it is enabled when unset; only 0 disables it.
        return ConfigManager2.getInt(true, "aab_camera_download_opti", 2) != 0;
    }
}
