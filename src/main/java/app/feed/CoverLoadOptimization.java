package app.feed;

/**
 * Plain stand-in for the settings-server experiment on music cover loading: its key appears nowhere
 * in the tree, so it answers the absent state (off), and covers load in a runnable posted to the
 * view after the default cover is shown.
 */
public final class CoverLoadOptimization {
    private CoverLoadOptimization() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
