/*
 * Model whose only behaviour is returning a fixed label from getLabel.
 */
package app.feed;

/**
 * Lynx 信息流广告预加载状态事件。
 */
public final class LynxCardPreloadStatus extends AdModelBase {

    @Override
    public String getLabel() {
        return "feed_lynx_card_preload_status";
    }
}
