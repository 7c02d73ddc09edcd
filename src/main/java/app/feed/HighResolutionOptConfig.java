/*
 * Reads the boolean layered-config flag for the high-resolution publish optimization.
 */
package app.feed;

public final class HighResolutionOptConfig {
    public static final boolean isEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "lite_enable_publish_high_resolution_opt", false);
    }
}
