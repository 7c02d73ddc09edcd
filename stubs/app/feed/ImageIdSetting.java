package app.feed;

/**
 * Plain stand-in for the settings-server switch that collects image ids between edit segments: its
 * key appears nowhere in the tree, so it answers the absent state (off).
 */
public final class ImageIdSetting {
    private ImageIdSetting() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
