package app.feed;

/**
 * Plain stand-in for the settings-server switch of each feed page keeping its own players in the
 * player kit pool: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class PlayerPoolConfig {
    public static boolean isEnabled() {
        return false;
    }

    private PlayerPoolConfig() {
    }
}
