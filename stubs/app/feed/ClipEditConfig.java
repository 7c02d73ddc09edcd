package app.feed;

/**
 * Plain stand-in for the settings-server switch that keeps the clip tool in the edit menu for
 * recorded clips: its key appears nowhere in the tree, so it answers the absent state (off).
 */
public final class ClipEditConfig {
    private ClipEditConfig() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
