/*
 * Continuation that starts the duet check only after a good download. The earlier task must have
 * succeeded with a non-null DownloadResult whose status is 0, and then checkAndStartDuet runs.
 * Otherwise a toast is shown on the stored activity. It returns Unit either way.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.creativetool.api.impl.CreativeToolImpl;
import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;

public final class ToolStartOrErrorContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public CreativeToolImpl tool;
    public Activity activity;
    public RecordConfig params;

    public ToolStartOrErrorContinuation(CreativeToolImpl tool, Activity activity, RecordConfig params) {
        this.tool = tool;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final Object then(TaskExecutor task) {
        // The null check runs before the cast result's statusCode is read, so a null result shows
        // the toast instead of throwing.
        if (!task.isSuccessful() || task.getResult() == null || ((DownloadResult) task.getResult()).statusCode != 0) {
            Activity activity2 = this.activity;
            AnchoredPopupToastBuilder toastBuilder = new AnchoredPopupToastBuilder(activity2);
            toastBuilder.setTextRes(R.string.cfv);
            toastBuilder.show();
        } else {
            this.tool.checkAndStartDuet(this.activity, this.params);
        }
        return Unit.INSTANCE;
    }
}
