package app.feed;

/**
 * Plain stand-in for the settings-server switch of whether videos carry a visibility mode that
 * limits who sees them: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class VideoVisibilityModeFeatureFlags {
    public static final boolean enabled = false;

    private VideoVisibilityModeFeatureFlags() {
    }
}
