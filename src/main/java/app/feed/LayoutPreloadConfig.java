/*
 * Returns the "creative_layout_preload" boolean, with false as the fallback.
 */
package app.feed;

public final class LayoutPreloadConfig {
    public static final boolean isLayoutPreloadEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "creative_layout_preload", false);
    }
}
