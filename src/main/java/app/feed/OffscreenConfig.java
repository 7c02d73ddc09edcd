package app.feed;

/**
 * Config value: how many feed pages on each side of the current one are kept built.
 */
public final class OffscreenConfig {
    public static final LazyValue<Integer> value = LazyFactory.create(() -> ConfigManager2.getInt(false, "feed_offscreen_page_limit", 1));

    private OffscreenConfig() {
    }
}
