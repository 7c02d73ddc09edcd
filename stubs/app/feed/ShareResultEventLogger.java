package app.feed;

/**
 * Plain stand-in for the outside event log's share result event (an item sent to a share channel
 * once the channel's share intent has gone out: the channel key, a status code, 0 when it went
 * out, an error message and the shared item's id): its name appears nowhere in the tree, so
 * nothing is logged.
 */
public final class ShareResultEventLogger {
    public static void logShare(String platform, int statusCode, String errorMessage, String itemId) {
    }

    /** logShare under the name the action sheet calls it by. */
    public static void logShareResult(String platform, int statusCode, String errorMessage, String itemId) {
        logShare(platform, statusCode, errorMessage, itemId);
    }

    /** logShare under the name the share router calls it by. */
    public static void track(String platform, int statusCode, String errorMessage, String itemId) {
        logShare(platform, statusCode, errorMessage, itemId);
    }
}
