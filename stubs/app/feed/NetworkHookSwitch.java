package app.feed;

/**
 * Plain stand-in for the settings-server switch of the cached active-network lookup running in this
 * process: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class NetworkHookSwitch {
    private NetworkHookSwitch() {
    }

    public static boolean isOn() {
        return false;
    }
}
