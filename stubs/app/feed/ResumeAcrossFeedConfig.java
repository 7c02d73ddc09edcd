package app.feed;

/**
 * Plain stand-in for the settings-server switch by which the saved play progress also applies after
 * switching between feeds: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class ResumeAcrossFeedConfig {
    public static boolean isEnabled() {
        return false;
    }

    private ResumeAcrossFeedConfig() {
    }
}
