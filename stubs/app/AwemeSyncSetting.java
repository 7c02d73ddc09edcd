package app;

/**
 * Plain stand-in for the settings-server flag that ACallableS0S2100000_1 reads before posting a
 * feed refresh: its key appears nowhere in the tree, so it answers the flag's absent state (off)
 * and the refresh is posted.
 */
public final class AwemeSyncSetting {
    private AwemeSyncSetting() {
    }

    public static boolean enabled() {
        return false;
    }
}
