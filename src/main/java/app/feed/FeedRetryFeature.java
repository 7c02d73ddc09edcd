/*
 * Reports whether the integer config feed_retry_interceptor equals exactly 1; every other value
 * reads as off.
 */
package app.feed;

public final class FeedRetryFeature {
    public static boolean getValue() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "feed_retry_interceptor", 0) == 1;
    }

    /** The same as getValue. */
    public static boolean isRetryEnabled() {
        return getValue();
    }
}
