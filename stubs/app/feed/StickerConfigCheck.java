package app.feed;

/**
 * Plain stand-in for the settings-server switch of the camera locking the recording duration while
 * a sticker is applied: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class StickerConfigCheck {
    public static boolean isCameraLockEnabled() {
        return false;
    }
}
