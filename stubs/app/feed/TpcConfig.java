package app.feed;

/**
 * Plain stand-in for the settings-server switch of feed-unrelated tasks pausing with the feed page
 * once the user gave consent: its key appears nowhere in the tree, so it answers its absent state
 * (off).
 */
public final class TpcConfig {
    public static boolean isEnabled() {
        return false;
    }

    private TpcConfig() {
    }
}
