package app.feed;

/**
 * Plain stand-in for the settings-server switch of the anchor aggregate page of effect anchors: its
 * key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class AnchorAggregateExperiment {
    private AnchorAggregateExperiment() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
