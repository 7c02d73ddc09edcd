package app.feed;

/**
 * Plain stand-in for the outside event log's feed request timing event (the time of a feed request
 * made outside the feed page, to fill the cache, by the preload worker or as the home page
 * service's offline feed, failed requests included, with the request name "feed_v1" or
 * "feed_ad"): its name appears nowhere in the tree, so nothing is logged.
 */
public final class FeedPerfTracker {
    private FeedPerfTracker() {
    }

    public static void report(String api, long costTime) {
    }
}
