package app.feed;

/**
 * Config value: opening the comments only pauses the video (true) instead of stopping it.
 */
public final class CommentPlayConfig {
    public static final boolean pauseOnly = ConfigManager2.getBoolean(false, "comment_pause_video_only", false);

    private CommentPlayConfig() {
    }
}
