package app.feed;

/**
 * Plain stand-in for the settings-server value of how many feed pages on each side of the current
 * one are kept built: its key appears nowhere in the tree, so it answers its absent state (1).
 */
public final class OffscreenConfig {
    public static final LazyValue<Integer> value = LazyFactory.create(() -> 1);

    private OffscreenConfig() {
    }
}
