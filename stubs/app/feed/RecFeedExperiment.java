package app.feed;

/**
 * Plain stand-in for the settings-server switch of feed requests carrying the recommendation
 * request body: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class RecFeedExperiment {
    private RecFeedExperiment() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
