package app.feed;

/**
 * Plain stand-in for the settings-server switch by which the creative tool checks the shared
 * storage before a record launch and cleans its cache when no space is left: its key appears
 * nowhere in the tree, so it answers its absent state (off).
 */
public final class SdCardCleanSwitch {
    private SdCardCleanSwitch() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
