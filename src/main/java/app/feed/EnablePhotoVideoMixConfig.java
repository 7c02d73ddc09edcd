/*
 * Reads the enable_photo_video_mix boolean from LayeredConfigManager, with false as the default.
 */
package app.feed;

public final class EnablePhotoVideoMixConfig {
    public static final boolean isEnablePhotoVideoMix() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true,"enable_photo_video_mix", false);
    }
}
