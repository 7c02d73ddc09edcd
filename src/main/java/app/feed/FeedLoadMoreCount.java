/*
 * Reads the layered config int feed_load_more_count_trigger_opt into loadMoreCount once at class
 * init, defaulting to 3.
 */
package app.feed;

public final class FeedLoadMoreCount {
    public static int loadMoreCount;

    static {
        LayeredConfigManager.getInstance();
        loadMoreCount = LayeredConfigManager.getInt(
                true,
                "feed_load_more_count_trigger_opt",
                3
        );
    }
}
