package app.feed;

/**
 * Plain stand-in for the settings-server switch of a feed refresh request loading more items
 * instead of refreshing: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class LoadMoreExperiment {
    public static final LazyValue<Boolean> enabled = new LazyValue<>(() -> false);

    private LoadMoreExperiment() {
    }
}
