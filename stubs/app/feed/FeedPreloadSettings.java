package app.feed;

/**
 * Plain stand-in for the settings-server switch by which the feed preloads its first page at launch
 * (and the feed waits for that preload): its key appears nowhere in the tree, so it answers its
 * absent state (off).
 */
public final class FeedPreloadSettings {
    public static final LazyValue<Boolean> preloadEnabled = LazyFactory.create(() -> false);

    private FeedPreloadSettings() {
    }
}
