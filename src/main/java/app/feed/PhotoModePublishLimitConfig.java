package app.feed;

public final class PhotoModePublishLimitConfig {
    public static final int getPublishContentMaxLimit() {
        ConfigManager2.getInstance();
        // Falls back to 500 items when the key is unset.
        return ConfigManager2.getInt(true, "photo_mode_publish_content_max_limit_count", 500);
    }
}
