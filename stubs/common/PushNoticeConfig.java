package common;

/**
 * Plain stand-in for the settings-server push notice switches (bit 0 turns on the uploader
 * registered at launch, bit 1 the handling in the app-background phase): their key appears nowhere
 * in the tree, so they answer their absent state (0, both off).
 */
public final class PushNoticeConfig {
    private PushNoticeConfig() {
    }

    public static int getFlags() {
        return 0;
    }
}
