/*
 * Returns true when "effect_camera_flip" equals 1, which is also the fallback, so it is on unless
 * configured otherwise.
 */
package app.feed;

public final class EffectCameraFlipConfig {
    public static final boolean isCameraFlipEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "effect_camera_flip", 1) == 1;
    }
}
