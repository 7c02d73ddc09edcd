package app.feed;

/**
 * Holds the single shared VideoFeedManager, created when this class loads.
 */
public final class VideoFeedHolder {
    public static final VideoFeedManager manager = new VideoFeedManager();
}
