package app.feed;

/**
 * Plain stand-in for the settings-server switch that counts played feed items towards the
 * consumed-feed install trigger: its key appears nowhere in the tree, so it answers its absent
 * state (off).
 */
public final class VideoPlayStateConfig {
    private VideoPlayStateConfig() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
