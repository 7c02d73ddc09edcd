/*
 * Reports the reply dialog as shown through FeedbackUtils when told it is visible and the shared
 * BooleanRef is true; the ref is read on each call, so its holder can change it later.
 */
package app.feed;

import kotlin.jvm.internal.Ref.BooleanRef;

// 可见性变化回调：可见且标志位为 true 时通知 FeedbackUtils。
public final class VisibilityCallback implements SheetCustomView {
    public BooleanRef state;

    @Override
    public final void onResult(boolean visible) {
        if (visible && this.state.element) {
            FeedbackUtils.reportReplyDialogShow();
        }
    }

    public VisibilityCallback(BooleanRef state) {
        this.state = state;
    }
}
