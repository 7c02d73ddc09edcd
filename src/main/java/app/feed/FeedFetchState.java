package app.feed;

/**
 * State shared by the steps of one home-data fetch: timing.startTime is stamped when the fetch
 * request is sent.
 */
public final class FeedFetchState {
    public final Timing timing = new Timing();

    public static final class Timing {
        public long startTime;
    }
}
