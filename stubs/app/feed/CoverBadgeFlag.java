package app.feed;

/**
 * Plain stand-in for the settings-server switch of the type badge on profile grid cell covers: its
 * key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class CoverBadgeFlag {
    private CoverBadgeFlag() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
