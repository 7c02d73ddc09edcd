package app.feed;

/**
 * Plain stand-in for the settings-server debug switch of the detail page: its key appears nowhere
 * in the tree, so it answers its absent state (off).
 */
public final class DebugSwitch {
    private DebugSwitch() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
