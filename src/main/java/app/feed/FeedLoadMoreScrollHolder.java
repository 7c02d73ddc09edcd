/*
 * Loads feed_load_more_scroll_opt as a FeedLoadMoreScrollConfig once at class init, passing the
 * null DEFAULT as the default. Because of that, config can be null and readers must check it.
 */
package app.feed;

public final class FeedLoadMoreScrollHolder {
    public static FeedLoadMoreScrollConfig config;

    static {
        LayeredConfigManager.getInstance();
        Object loaded = LayeredConfigManager.getObjectOrDefault(
                true,
                "feed_load_more_scroll_opt",
                FeedLoadMoreScrollConfig.class,
                FeedLoadMoreScrollDefault.DEFAULT
        );
        config = (FeedLoadMoreScrollConfig) loaded;
    }
}
