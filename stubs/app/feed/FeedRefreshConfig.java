package app.feed;

/**
 * Plain stand-in for the settings-server bit flags of the feed's refresh behaviour (bit 0 runs the
 * refresh-flag hook): their key appears nowhere in the tree, so they answer their absent state (0).
 */
public final class FeedRefreshConfig {
    public static final LazyValue<Integer> flags = LazyFactory.create(() -> 0);

    private FeedRefreshConfig() {
    }
}
