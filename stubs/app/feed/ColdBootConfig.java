package app.feed;

/**
 * Plain stand-in for the settings-server switch of ending the cold boot launch state when the feed
 * first pauses: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class ColdBootConfig {
    private ColdBootConfig() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
