/*
 * Reads the boolean layered-config flag that turns on HEVC for publishing.
 */
package app.feed;

public final class HevcPublishConfig {
    public static final boolean isEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "lite_publish_use_hevc", false);
    }
}
