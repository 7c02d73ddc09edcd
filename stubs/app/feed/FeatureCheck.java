package app.feed;

/**
 * Plain stand-in for the settings-server switch of sending multi-video drafts and custom-mode
 * captures through the clip page when edited: its key appears nowhere in the tree, so it answers
 * its absent state (off).
 */
public final class FeatureCheck {
    private FeatureCheck() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean check() {
        return isEnabled();
    }
}
