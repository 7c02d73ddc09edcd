package app.feed;

/**
 * Plain stand-in for the settings-server switch on image request origins: its key appears nowhere
 * in the tree, so it answers the absent state (off).
 */
public final class ImageOriginConfig {
    private ImageOriginConfig() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
