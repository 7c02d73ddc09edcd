package app.feed;

/**
 * Plain stand-in for the settings-server bit flags of throttled tasks (bit 0 delays their work by
 * 700 ms): their key appears nowhere in the tree, so they answer their absent state (0, no bit set).
 */
public final class FlagsConfig {
    public static final LazyValue<Integer> value = LazyFactory.create(() -> 0);

    private FlagsConfig() {
    }
}
