package app.feed;

public final class HevcHighResolutionConfig {
    public static final boolean isEnabled() {
        ConfigManager2.getInstance();
        return ConfigManager2.getBoolean(true, "lite_publish_hevc_use_high_resolution", false);
    }
}
