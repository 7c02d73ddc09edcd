package app.feed;

/**
 * Plain stand-in for the outside event log's timing event of the home page service's offline feed
 * request (the request name, "feed_v1", and its time in ms, failed requests included): its event
 * name appears nowhere in the tree, so nothing is logged.
 */
public final class FeedPerfReporter {
    private FeedPerfReporter() {
    }

    public static void report(String api, long costTime) {
    }
}
