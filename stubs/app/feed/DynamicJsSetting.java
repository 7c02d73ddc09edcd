package app.feed;

/**
 * Plain stand-in for the settings-server mode of dynamic external js sources: its key appears
 * nowhere in the tree, so the value is the absent state (empty), which leaves the source list as is.
 */
public final class DynamicJsSetting {
    public static final LazyValue<String> mode = LazyFactory.create(() -> "");

    private DynamicJsSetting() {
    }
}
