package app.feed;

/**
 * Whether the last feed fetch failed: set when a fetch throws, cleared when one completes.
 */
public final class FeedErrorHandler {
    public static volatile boolean lastFetchFailed;

    public static void handleError() {
        lastFetchFailed = true;
    }

    public static void clearError() {
        lastFetchFailed = false;
    }
}
