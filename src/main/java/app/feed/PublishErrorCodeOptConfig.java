package app.feed;

public final class PublishErrorCodeOptConfig {
    public static final boolean isPublishErrorCodeOptEnabled() {
        ConfigManager2.getInstance();
        // Defaults to false when the key is unset.
        return ConfigManager2.getBoolean(true, "ttlite_publish_error_code_opt", false);
    }
}
