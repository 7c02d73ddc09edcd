package app.feed;

/**
 * Plain stand-in for the settings-server experiment that hides the clip tool of the edit menu for
 * recorded clips: its key appears nowhere in the tree, so it answers the absent state (off) and the
 * clip tool is offered.
 */
public final class ClipEditExperiment {
    private ClipEditExperiment() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
