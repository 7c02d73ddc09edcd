package app.feed;

/**
 * Plain stand-in for the settings-server switch of the player kit list pausing with the page: its
 * key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class SimListPauseConfig {
    public static final LazyValue<Boolean> enabled = LazyFactory.create(() -> false);

    private SimListPauseConfig() {
    }
}
