package app.feed;

//发布任务失败自动重试
public final class PublishAutoRetryConfig {
    /**
     * Off unless publish_auto_retry_after_failure is configured true.
     */
    public static boolean isPublishAutoRetry() {
        ConfigManager2.getInstance();
        return ConfigManager2.getBoolean(true,"publish_auto_retry_after_failure", false);
    }
}
