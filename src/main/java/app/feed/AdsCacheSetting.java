package app.feed;

/**
 * Config switch: ad downloads count as cached feed sources.
 */
public final class AdsCacheSetting {
    private AdsCacheSetting() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(false, "ads_cache_enabled", false);
    }
}
