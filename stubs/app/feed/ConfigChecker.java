package app.feed;

/**
 * Plain stand-in for the settings-server switch that picks how the notify list is saved: its key
 * appears nowhere in the tree, so it answers the absent state (off) and the background task saves it.
 */
public final class ConfigChecker {
    private ConfigChecker() {
    }

    public static boolean check() {
        return false;
    }
}
