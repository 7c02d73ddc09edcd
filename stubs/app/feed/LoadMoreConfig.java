package app.feed;

/**
 * Plain stand-in for the settings-server switch of the feed loading more quietly, without the
 * load-more status view: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class LoadMoreConfig {
    public static boolean isEnabled() {
        return false;
    }

    private LoadMoreConfig() {
    }
}
