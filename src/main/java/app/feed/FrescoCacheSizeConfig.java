package app.feed;

public final class FrescoCacheSizeConfig {
    public static final boolean isFrescoCacheEnabled() {
        ConfigManager2.getInstance();
        // Defaults to 3, enabled when unset; 0 or negative disables it.
        return ConfigManager2.getInt(true, "creative_fresco_cache_size", 3) > 0;
    }
}
