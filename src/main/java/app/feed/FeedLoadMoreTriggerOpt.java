/*
 * Reads the boolean key enable_feed_load_more_trigger_opt into enabled once at class init,
 * defaulting to false.
 */
package app.feed;

public final class FeedLoadMoreTriggerOpt {
    public static boolean enabled;

    static {
        LayeredConfigManager.getInstance();
        enabled = LayeredConfigManager.getBoolean(
                true,
                "enable_feed_load_more_trigger_opt",
                false
        );
    }
}
