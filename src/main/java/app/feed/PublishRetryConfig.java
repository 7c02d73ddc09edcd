/*
 * Reads the boolean publish_retry_timing_increase from LayeredConfigManager, which falls back to
 * false.
 */
package app.feed;

/**
 * 配置类：发布重试策略配置
 */
public final class PublishRetryConfig {

    /**
     * 是否启用重试延时递增策略
     */
    public static boolean isPublishRetryEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "publish_retry_timing_increase", false);
    }
}
