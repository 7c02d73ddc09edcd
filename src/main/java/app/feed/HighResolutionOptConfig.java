package app.feed;

public final class HighResolutionOptConfig {
    public static final boolean isEnabled() {
        ConfigManager2.getInstance();
        return ConfigManager2.getBoolean(true, "lite_enable_publish_high_resolution_opt", false);
    }
}
