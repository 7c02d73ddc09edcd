package app.feed;

/**
 * Plain stand-in for the settings-server switch of the launch preload of the first feed page going
 * through FeedDataPreloader: its key appears nowhere in the tree, so it answers its absent state
 * (off).
 */
public final class FeedPreloadFlags {
    public static final boolean useDataPreloader = false;

    private FeedPreloadFlags() {
    }
}
