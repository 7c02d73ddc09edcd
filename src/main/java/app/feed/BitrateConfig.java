package app.feed;

/**
 * Config switch: bit rate selection for feed videos; the feed turns it off for this run when the device cannot use it.
 */
public final class BitrateConfig {
    private static volatile Boolean override;
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getInt(false, "feed_bitrate_select_enable", 0) == 1);

    public static boolean isEnabled() {
        Boolean value = override;
        return value != null ? value : flag.getValue();
    }

    public static void setEnabled(boolean enabled) {
        override = enabled;
    }

    private BitrateConfig() {
    }
}
