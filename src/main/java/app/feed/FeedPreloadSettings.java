package app.feed;

/** Whether the feed preloads its first page at launch (and the feed waits for that preload). */
public final class FeedPreloadSettings {
    public static final LazyValue<Boolean> preloadEnabled =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "feed_preload_enabled", false));

    private FeedPreloadSettings() {
    }
}
