/*
 * Reads the boolean under enable_build_in_camera_multi_vdieo from LayeredConfigManager, with false
 * as the default.
 */
package app.feed;

public final class BuildInCameraMultiVideoConfig {
    public static final boolean isBuildInCameraMultiVideo() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true,"enable_build_in_camera_multi_vdieo",
            false);
    }
}
