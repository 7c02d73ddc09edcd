package app.feed;

/**
 * Config switch: bit rate selection for feed videos; the feed turns it off for this run when the device cannot use it.
 */
public final class BitrateConfig {
    /**
     * Plain stand-in for the settings-server switch, which the run may set: its key appears nowhere
     * in the tree, so it starts in its absent state (off).
     */
    private static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        BitrateConfig.enabled = enabled;
    }

    private BitrateConfig() {
    }
}
