package app.feed;

public final class PublishFailRetryConfig {
    public static final boolean isPublishRetryEnabled() {
        ConfigManager2.getInstance();
        // Defaults to 3, so retry is enabled when unset; 0 or negative disables it.
        return ConfigManager2.getInt(true, "enable_publish_fail_retry", 3) > 0;
    }
}
