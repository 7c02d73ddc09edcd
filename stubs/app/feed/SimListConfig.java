package app.feed;

/**
 * Plain stand-in for the settings-server switch of the feed playing through the player kit's list
 * (one player list per page) instead of the single player: its key appears nowhere in the tree, so
 * it answers its absent state (off).
 */
public final class SimListConfig {
    public static boolean isEnabled() {
        return false;
    }

    private SimListConfig() {
    }
}
