package app.feed;

/**
 * Plain stand-in for the settings-server experiment on the privacy copy: its key appears nowhere in
 * the tree, so it answers the absent state (off) and the usual copy is shown.
 */
public final class PrivacyExperiment {
    private PrivacyExperiment() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
