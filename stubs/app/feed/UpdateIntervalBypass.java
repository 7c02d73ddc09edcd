package app.feed;

/**
 * Plain stand-in for the remote switch that lets the silent in-app update prompt skip its
 * version-gap throttle: the switch's source and key appear nowhere in the tree, so it answers the
 * switch's absent state (off) and the throttle applies.
 */
public final class UpdateIntervalBypass {
    private UpdateIntervalBypass() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
