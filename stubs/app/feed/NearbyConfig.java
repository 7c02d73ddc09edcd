package app.feed;

/**
 * Plain stand-in for the settings-server switch that offers the nearby feed entrance (and its
 * guide): its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class NearbyConfig {
    public static boolean isEnabled() {
        return false;
    }

    private NearbyConfig() {
    }
}
