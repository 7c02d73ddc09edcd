package app.feed;

/**
 * Plain stand-in for the settings-server switch of the debug settings: its key appears nowhere in
 * the tree, so it answers its absent state (off).
 */
public final class DebugSettings {
    private DebugSettings() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
