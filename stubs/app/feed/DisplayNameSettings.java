package app.feed;

/**
 * Plain stand-in for the settings-server value of how names are shown (mode 2 uses nicknames, any
 * other mode usernames): its key appears nowhere in the tree, so it answers its absent state (0).
 */
public final class DisplayNameSettings {
    private DisplayNameSettings() {
    }

    public static int getMode() {
        return 0;
    }
}
