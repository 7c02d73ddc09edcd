/*
 * Shows feedback on confirm by posting a task to the main looper, unless a selection has already
 * happened. onItemsSelected always sets notified, and onItemSelected sets it only when given a
 * null list. Once notified is set, onConfirm does nothing.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import java.util.List;

// 反馈请求回调。
// 条件：launchFlag=false、未触发过反馈（notified=false）、未被过滤，则在主线程投递显示反馈的任务。

public final class FeedbackRequestCallback implements SelectionCallback {
    public boolean notified;
    public final BaseActivity owner;

    @Override
    public final void onConfirm() {
        // The task is also skipped while FeedbackUtils.launchFlag is set or the "feedback_reply"
        // filter matches.
        if (FeedbackUtils.launchFlag) {
            return;
        }
        if (this.notified) {
            return;
        }
        if (StringFilterHolder.matches("feedback_reply")) {
            return;
        }
        MainLooperPoster.post3(new ARunnableS2S0100000_1(this, 172));
    }

    @Override
    public final void onItemsSelected(List<Integer> selectedIndices) {
        this.notified = true;
    }

    @Override
    public final void onItemSelected(List<Integer> selectedIndices, int index) {
        if (selectedIndices == null) {
            this.notified = true;
        }
    }

    public FeedbackRequestCallback(BaseActivity activity) {
        this.owner = activity;
    }
}
