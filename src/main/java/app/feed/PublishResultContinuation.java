/*
 * Handles the end of a publish task. It dismisses the loading dialog while the activity is alive.
 * Then, if an activity exists, it shows a failure toast for a faulted or cancelled task, or a
 * success toast followed by the navigator's guide screen.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;

/**
 * 发布结果回调 continuation，处理发布完成后的UI反馈和页面跳转。
 */
public final class PublishResultContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {

    public DraftEditor fragment;
    public LoadingDialog dialog;
    public PublishContext publishContext;

    public PublishResultContinuation(DraftEditor fragment, LoadingDialog dialog, 
                                      PublishContext w) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.publishContext = w;
    }

    @Override
    public final Object then(TaskExecutor hf) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            // Unlike PublishCompleteContinuation, this does not null-check the dialog, so the
            // dialog must be non-null here.
            dialog.dismiss();
        }

        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            if (hf.isFaulted() || hf.isCancelled()) {
                // Both toasts get a null context and a string already resolved through the
                // fragment.
                ToastHelper.create(null, fragment.getString(R.string.d41)).show();
            } else {
                ToastHelper.create(null, fragment.getString(R.string.e3y)).show();
                if (publishContext.creativeInfo.isFromDraft) {
                    CreativeToolServices.defaultService.getNavigator().openGuide(activity);
                } else {
                    // The cast makes the argument's static type Context, so Java may pick a
                    // different openGuide overload than the call in the draft branch above.
                    CreativeToolServices.defaultService.getNavigator().openGuide((Context) activity);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
