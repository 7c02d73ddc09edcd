package app.feed;

/**
 * How shooting with a not yet downloaded music treats the music permission: mode 0 checks
 * nothing, 2 opens the editor with the music downloaded first when the permission is missing,
 * 3 asks for the permission.
 */
public final class MusicPermissionConfig {
    private MusicPermissionConfig() {
    }

    public static int getMode() {
        return ConfigManager2.getInt(true, "tools_music_permission_mode", 0);
    }

    public static boolean isPermissionMode() {
        return getMode() != 0;
    }
}
