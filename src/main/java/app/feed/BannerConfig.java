package app.feed;

/**
 * Config value: the download banner is drawn in its compact (33dp) height.
 */
public final class BannerConfig {
    public static final boolean compact = ConfigManager2.getBoolean(false, "download_banner_compact", false);

    private BannerConfig() {
    }
}
