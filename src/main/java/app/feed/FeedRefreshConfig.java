package app.feed;

/** Bit flags of the feed's refresh behaviour from settings; bit 0 runs the refresh-flag hook. */
public final class FeedRefreshConfig {
    public static final LazyValue<Integer> flags =
            LazyFactory.create(() -> ConfigManager2.getInt(false, "feed_refresh_flags", 0));

    private FeedRefreshConfig() {
    }
}
