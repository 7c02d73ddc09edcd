package app.feed;

public final class LiteUploadFpsLimitConfig {
    /**
     * Reads the upload frame-rate cap from lite_upload_fps_limited, with 60 as the default.
     */
    public static final int getLiteUploadFpsLimit() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true,"lite_upload_fps_limited", 60);
    }
}
