/*
 * Stores "back" as the leave reason in the shared AdWebViewTracker, which
 * AdPopupEventCallback.onResumed sends as the refer.
 */
package app.feed;

// 广告详情页弹窗后退事件处理器（AdWebErrorCallback 实现）。
// 后退时将 pageUrl 设为 "back"。
public final class BackReasonSetter implements AdWebErrorCallback {
    public AdWebViewTracker state;

    @Override
    public final void onBack() {
        this.state.pageUrl = "back";
    }

    public BackReasonSetter(AdWebViewTracker tracker) {
        this.state = tracker;
    }
}
