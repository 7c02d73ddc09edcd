package app.feed;

/**
 * How shooting with a not yet downloaded music treats the music permission: mode 0 checks
 * nothing, 2 opens the editor with the music downloaded first when the permission is missing,
 * 3 asks for the permission.
 */
public final class MusicPermissionConfig {
    private MusicPermissionConfig() {
    }

    /**
     * Plain stand-in for the settings-server mode: its key appears nowhere in the tree, so it
     * answers its absent state (0).
     */
    public static int getMode() {
        return 0;
    }

    public static boolean isPermissionMode() {
        return getMode() != 0;
    }
}
