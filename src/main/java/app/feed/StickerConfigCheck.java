package app.feed;

/**
 * Whether the camera locks the recording duration while a sticker is applied.
 */
public final class StickerConfigCheck {
    public static boolean isCameraLockEnabled() {
        ConfigManager2.getInstance();
        return ConfigManager2.getBoolean(true, "sticker_camera_lock", false);
    }
}
