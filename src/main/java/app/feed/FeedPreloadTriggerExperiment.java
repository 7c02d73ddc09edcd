/*
 * Reads enable_feed_load_more_trigger_preload once at class load, defaulting to true.
 */
package app.feed;

public final class FeedPreloadTriggerExperiment {
    public static Boolean enabled;

    static {
        LayeredConfigManager.getInstance();
        enabled = LayeredConfigManager.getBoolean(true, "enable_feed_load_more_trigger_preload", true);
    }
}
