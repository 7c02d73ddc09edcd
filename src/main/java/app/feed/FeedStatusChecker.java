package app.feed;

/**
 * Tells whether a feed response event succeeded: it did when it carries no error.
 */
public final class FeedStatusChecker {
    private FeedStatusChecker() {
    }

    public static boolean isSuccess(FeedEvent<?> response) {
        return response != null && response.error == null;
    }
}
