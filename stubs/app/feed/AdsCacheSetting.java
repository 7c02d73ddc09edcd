package app.feed;

/**
 * Plain stand-in for the settings-server switch of counting ad downloads as cached feed sources:
 * its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class AdsCacheSetting {
    private AdsCacheSetting() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
