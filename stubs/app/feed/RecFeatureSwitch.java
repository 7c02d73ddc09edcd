package app.feed;

/**
 * Plain stand-in for the settings-server switch of ending the launch traces and starting jank
 * recording once the feed shows: its key appears nowhere in the tree, so it answers its absent state
 * (off).
 */
public final class RecFeatureSwitch {
    private RecFeatureSwitch() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
