/*
 * Reads publish_increment_retry_count (default 0) and treats any nonzero count, negatives
 * included, as the switch turned on.
 */
package app.feed;

//发布流程增量重试开关
public final class PublishIncrementRetryConfig {
    public static boolean isPublishIncrementRetry() {
        return getPublishIncrementRetryCount() != 0;
    }

    public static int getPublishIncrementRetryCount() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true,"publish_increment_retry_count", 0);
    }
}
