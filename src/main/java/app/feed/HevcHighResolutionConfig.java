/*
 * Reads the boolean layered-config flag for high-resolution HEVC publishing.
 */
package app.feed;

public final class HevcHighResolutionConfig {
    public static final boolean isEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "lite_publish_hevc_use_high_resolution", false);
    }
}
