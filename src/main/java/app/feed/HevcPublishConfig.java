package app.feed;

public final class HevcPublishConfig {
    public static final boolean isEnabled() {
        ConfigManager2.getInstance();
        return ConfigManager2.getBoolean(true, "lite_publish_use_hevc", false);
    }
}
