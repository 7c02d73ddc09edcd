package app.feed;

/**
 * Plain stand-in for the settings-server mode that turns on the crash-message hook at push start:
 * its key appears nowhere in the tree, so the value is the absent state (0).
 */
public final class ModeConfig {
    public static final LazyValue<Integer> value = LazyFactory.create(() -> 0);

    private ModeConfig() {
    }
}
