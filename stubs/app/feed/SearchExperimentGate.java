package app.feed;

/**
 * Plain stand-in for the settings-server switch of running the search home page as a spark page: its
 * key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class SearchExperimentGate {
    private SearchExperimentGate() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
