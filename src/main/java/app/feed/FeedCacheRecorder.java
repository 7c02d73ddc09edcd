package app.feed;

/**
 * The recommend items loaded last, kept as the candidates of the feed cache.
 */
public final class FeedCacheRecorder {
    public static volatile java.util.List<com.ss.android.ugc.aweme.feed.model.Aweme> lastItems = java.util.Collections.emptyList();

    public static void record(java.util.List<com.ss.android.ugc.aweme.feed.model.Aweme> items) {
        if (items != null) {
            lastItems = new java.util.ArrayList<>(items);
        }
    }

    private FeedCacheRecorder() {
    }
}
