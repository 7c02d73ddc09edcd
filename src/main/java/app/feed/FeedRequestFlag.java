package app.feed;

/**
 * Config switch sent with the recommend feed request as 1 or 0.
 */
public final class FeedRequestFlag {
    private FeedRequestFlag() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(false, "feed_request_flag", false);
    }
}
