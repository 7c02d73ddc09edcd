package app.feed;

/**
 * Values of the "creative_pre_clear_cache_publish" experiment: OFF publishes without clearing the
 * creation cache first; any other value clears it (BasePublisher reads 0 the same way).
 */
public final class CacheClearConfig {
    public static final int OFF = 0;
}
