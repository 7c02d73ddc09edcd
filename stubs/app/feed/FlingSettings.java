package app.feed;

/**
 * Plain stand-in for the settings-server factor applied to the vertical fling velocity of scaled
 * lists: its key appears nowhere in the tree, so it answers its absent state (1, the velocity
 * unchanged).
 */
public final class FlingSettings {
    public static final LazyValue<Float> scale = LazyFactory.create(() -> 1.0f);

    private FlingSettings() {
    }
}
