package app.feed;

/**
 * Plain stand-in for the settings-server switch of recording starting without the microphone for a
 * duet: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class RecordPermissionSettings {
    private RecordPermissionSettings() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
