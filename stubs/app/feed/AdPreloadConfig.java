package app.feed;

/**
 * Plain stand-in for the settings-server switch and wait of the feed's next-ad preload: their keys
 * appear nowhere in the tree, so each answers its absent state (off, no wait).
 */
public final class AdPreloadConfig {
    public static final boolean enabled = false;
    /** Wait before the preload starts, in ms; AbsFeedFragment keeps it between 30 and 120000. */
    public static final int delay = 0;

    private AdPreloadConfig() {
    }
}
