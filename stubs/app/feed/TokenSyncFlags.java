package app.feed;

/**
 * Plain stand-in for the settings-server switch of saving contact and social token states per access
 * source: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class TokenSyncFlags {
    private TokenSyncFlags() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
