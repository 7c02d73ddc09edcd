/*
 * Reads the publish_retry_reuse_last_success boolean from LayeredConfigManager, with false as the
 * default.
 */
package app.feed;

//是否重用上次结果
public final class PublishRetryReuseConfig {
    public static boolean isPublishRetryReuseLastSuccess() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true,"publish_retry_reuse_last_success", false);
    }
}
