package app.feed;

//发布任务重试
public final class PublishUploadRetryConfig {
    /**
     * Falls back to 5 when publish_upload_retry_count is not configured.
     */
    public static final int getPublishUploadRetryCount() {
        ConfigManager2.getInstance();
        return ConfigManager2.getInt(true,"publish_upload_retry_count", 5);
    }
}
