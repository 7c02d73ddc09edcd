package app.feed;

/** The first feed page as the feed data preloader fetched it; taking it resets the preloader. */
public final class PreloadFallback {
    private PreloadFallback() {
    }

    public static Object fetch() {
        Object result = FeedDataPreloader.result;
        if (result != null) {
            FeedDataPreloader.reset();
        }
        return result;
    }
}
