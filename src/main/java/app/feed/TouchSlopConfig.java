package app.feed;

/**
 * Config value: the feed pager's touch slop in pixels (0 keeps the platform's).
 */
public final class TouchSlopConfig {
    public static final LazyValue<Integer> value = LazyFactory.create(() -> ConfigManager2.getInt(false, "feed_pager_touch_slop", 0));

    private TouchSlopConfig() {
    }
}
