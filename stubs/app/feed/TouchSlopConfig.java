package app.feed;

/**
 * Plain stand-in for the settings-server value of the feed pager's touch slop in pixels (0 keeps the
 * platform's): its key appears nowhere in the tree, so it answers its absent state (0).
 */
public final class TouchSlopConfig {
    public static final LazyValue<Integer> value = LazyFactory.create(() -> 0);

    private TouchSlopConfig() {
    }
}
