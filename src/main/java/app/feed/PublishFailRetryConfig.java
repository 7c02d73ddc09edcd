/*
 * Returns true when "enable_publish_fail_retry" is positive; the fallback 3 makes it on when
 * unset.
 */
package app.feed;

public final class PublishFailRetryConfig {
    public static final boolean isPublishRetryEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "enable_publish_fail_retry", 3) > 0;
    }
}
