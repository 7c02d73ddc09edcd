package app.feed;

public final class BigCardStyle {
    /**
     * VideoVisibilityModeFeatureFlags.ENABLED is read once, when this instance is constructed.
     */
    public final boolean enabled = VideoVisibilityModeFeatureFlags.enabled;
    public final LazyFactoryValue lazyValue = LazyFactory.create(new IndexedFunction(this, 96));

    /** The card layout values, built from this instance on first use. */
    public final LayoutConfig getConfig() {
        return (LayoutConfig) lazyValue.getValue();
    }
}
