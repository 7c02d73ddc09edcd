package app.feed;

public final class LiteUploadFpsLimitConfig {
    /**
     * Defaults to 60 when lite_upload_fps_limited is not configured.
     */
    public static final int getLiteUploadFpsLimit() {
        ConfigManager2.getInstance();
        return ConfigManager2.getInt(true,"lite_upload_fps_limited", 60);
    }
}
