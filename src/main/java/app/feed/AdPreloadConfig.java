package app.feed;

/**
 * Config for preloading the next ad of the feed, read once when the class loads. Off by default.
 */
public final class AdPreloadConfig {
    public static final boolean enabled = ConfigManager2.getBoolean(false, "ad_preload_enabled", false);
    /** Wait before the preload starts, in ms; AbsFeedFragment keeps it between 30 and 120000. */
    public static final int delay = ConfigManager2.getInt(false, "ad_preload_delay", 0);

    private AdPreloadConfig() {
    }
}
