package app.feed;

/**
 * Plain stand-in for the settings-server switch of storing the next recommended-card insert time
 * off the main thread: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class RecCardInsertTimeFeatureSwitch {
    private RecCardInsertTimeFeatureSwitch() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
