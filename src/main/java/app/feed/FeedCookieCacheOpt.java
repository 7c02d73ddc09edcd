/*
 * Reads boolean layered config key "feed_cookie_cache_opt", with true passed as its default
 * argument.
 */
package app.feed;

public final class FeedCookieCacheOpt {
    public static boolean isFeedCookieCacheEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "feed_cookie_cache_opt", true);
    }
}
