package app.feed;

/**
 * Config switch: bit rate selection for feed videos; the feed turns it off for this run when the device cannot use it.
 */
public final class BitrateConfig {
    private static volatile Boolean override;

    /**
     * Without the run's override, a plain stand-in for the settings-server switch: its key appears
     * nowhere in the tree, so it answers its absent state (off).
     */
    public static boolean isEnabled() {
        Boolean value = override;
        return value != null && value;
    }

    public static void setEnabled(boolean enabled) {
        override = enabled;
    }

    private BitrateConfig() {
    }
}
