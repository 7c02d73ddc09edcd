package app.feed;

/**
 * The "social_image_cache_strategy" setting: above 0, friends' images get their own disk cache
 * ("friends_fresco_cache") and are loaded through it.
 */
public final class ImageLoadConfig {
    public static final LazyValue<Integer> strategy = LazyFactory.create(() -> LayeredConfigManager.getInt(true, "social_image_cache_strategy", 0));

    private ImageLoadConfig() {
    }

    public static boolean isFriendsCacheEnabled() {
        return strategy.getValue() > 0;
    }

    public static boolean useFrescoCache() {
        return isFriendsCacheEnabled();
    }
}
