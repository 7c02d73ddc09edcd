package app.feed;

/**
 * A recommend feed result fetched ahead of the first feed request; taken and cleared by it.
 */
public final class PendingFeedResult {
    public static volatile Object value;

    private PendingFeedResult() {
    }
}
