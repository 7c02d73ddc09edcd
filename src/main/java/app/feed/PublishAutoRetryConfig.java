/*
 * Reads the publish_auto_retry_after_failure boolean from LayeredConfigManager, with false as the
 * default.
 */
package app.feed;

//发布任务失败自动重试
public final class PublishAutoRetryConfig {
    public static boolean isPublishAutoRetry() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true,"publish_auto_retry_after_failure", false);
    }
}
