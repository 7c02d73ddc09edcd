package app.feed;

/**
 * The first feed page fetched ahead of the feed: the running fetch and, once it is done, its
 * result. Whoever takes the result resets the preloader, so it is used once.
 */
public final class FeedDataPreloader {
    public static volatile TaskExecutor<?> task;
    public static volatile Object result;
    /** Set once a feed fetch had to start because no preloaded page was there. */
    public static volatile boolean fetchStarted;

    private FeedDataPreloader() {
    }

    public static void reset() {
        result = null;
        task = null;
    }
}
