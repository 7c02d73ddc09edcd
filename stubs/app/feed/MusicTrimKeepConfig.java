package app.feed;

/**
 * Plain stand-in for the settings-server switch of whether a music reset keeps the existing trim
 * when a full recording window from its start fits: its key appears nowhere in the tree, so it
 * answers its absent state (off).
 */
public final class MusicTrimKeepConfig {
    public static boolean isEnabled() {
        return false;
    }
}
