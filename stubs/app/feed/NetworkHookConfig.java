package app.feed;

/**
 * Plain stand-in for the settings-server switch that forces the cached active-network lookup: its
 * key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class NetworkHookConfig {
    private NetworkHookConfig() {
    }

    public static boolean isForced() {
        return false;
    }
}
