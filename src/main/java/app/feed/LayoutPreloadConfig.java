package app.feed;

public final class LayoutPreloadConfig {
    public static final boolean isLayoutPreloadEnabled() {
        ConfigManager2.getInstance();
        // Defaults to false when the key is unset.
        return ConfigManager2.getBoolean(true, "creative_layout_preload", false);
    }
}
