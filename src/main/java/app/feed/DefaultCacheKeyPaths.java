package app.feed;

/**
 * URL paths whose image cache key is the path alone, used when the
 * "fresco_cache_key_use_path_white_list" setting gives none. By default no path is listed.
 */
public final class DefaultCacheKeyPaths {
    public static final String[] paths = new String[0];

    private DefaultCacheKeyPaths() {
    }
}
