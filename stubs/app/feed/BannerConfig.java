package app.feed;

/**
 * Plain stand-in for the settings-server switch that draws the download banner in its compact
 * (33dp) height: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class BannerConfig {
    public static final boolean compact = false;

    private BannerConfig() {
    }
}
