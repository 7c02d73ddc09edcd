/*
 * Runs after a task, before publishing. It dismisses the loading dialog when the fragment's
 * activity is still present and not finishing, then calls publishVideo with the stored context and
 * start time. publishVideo runs whatever the task's outcome, and also when the activity is gone.
 */
package app.feed;


import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

import kotlin.Unit;

/**
 * 发布任务完成后继续执行发布操作
 */
public final class PublishCompleteContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {

    public DraftEditor fragment;
    public LoadingDialog dialog;
    public PublishContext publishContext;
    public long startTime;

    public PublishCompleteContinuation(DraftEditor fragment, LoadingDialog dialog, 
                                      PublishContext w, long startTime) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.publishContext = w;
        this.startTime = startTime;
    }

    @Override
    public final Object then(TaskExecutor hf) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            LoadingDialog currentDialog = dialog;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
        }

        fragment.publishVideo(publishContext, startTime);
        return Unit.INSTANCE;
    }
}
