/*
 * Reads the publish upload retry count from publish_upload_retry_count, with 5 as the default.
 */
package app.feed;

//发布任务重试
public final class PublishUploadRetryConfig {
    public static final int getPublishUploadRetryCount() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true,"publish_upload_retry_count", 5);
    }
}
