package app.feed;

/**
 * Plain stand-in for the settings-server switch of whether the home feed starts playing its items
 * by itself: its key appears nowhere in the tree, so it answers its absent state (on).
 */
public final class HomeVisibility {
    public static boolean isAutoPlayEnabled() {
        return true;
    }

    private HomeVisibility() {
    }
}
