/*
 * Returns true when "creative_fresco_cache_size" is positive. The fallback 3 makes it on when
 * unset, while zero or a negative value turns it off.
 */
package app.feed;

public final class FrescoCacheSizeConfig {
    public static final boolean isFrescoCacheEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "creative_fresco_cache_size", 3) > 0;
    }
}
