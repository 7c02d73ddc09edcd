package app.feed;

/**
 * Times of the feed requests made outside the feed page (cache fill, offline feed), logged under
 * "feed_request_perf" with the request name ("feed_v1", "feed_ad") as api.
 */
public final class FeedPerfTracker {
    private FeedPerfTracker() {
    }

    public static void report(String api, long costTime) {
        EventParams eventParams = new EventParams();
        eventParams.put("api", api);
        eventParams.putLong("duration", costTime);
        EventTracker3.logMap("feed_request_perf", eventParams.data);
    }
}
