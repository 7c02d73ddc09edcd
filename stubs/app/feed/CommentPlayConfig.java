package app.feed;

/**
 * Plain stand-in for the settings-server switch by which opening the comments only pauses the video
 * (true) instead of stopping it: its key appears nowhere in the tree, so it answers its absent state
 * (false).
 */
public final class CommentPlayConfig {
    public static final boolean pauseOnly = false;

    private CommentPlayConfig() {
    }
}
