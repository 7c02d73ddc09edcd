package app.feed;

/**
 * Plain stand-in for the settings-server switch of direct share: its key appears nowhere in the
 * tree, so it answers its absent state (off).
 */
public final class DirectShareGate {
    private DirectShareGate() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
