/*
 * Continuation run when a publish task ends. It dismisses the loading dialog while the activity is
 * alive, then shows a success or failure toast. On success it also opens the guide screen through
 * the creative navigator.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;

public final class PublishResultHandler<TTaskResult, TContinuationResult> implements TaskContinuation {

    public EditorFragment fragment;
    public PublishLoadingDialog dialog;
    public PublishContext publishContext;

    public PublishResultHandler(EditorFragment videoEditFragment, PublishLoadingDialog loadingDialog2, PublishContext publishContext) {
        this.fragment = videoEditFragment;
        this.dialog = loadingDialog2;
        this.publishContext = publishContext;
    }

    @Override
    public final Object then(TaskExecutor taskExecutor) {
        // The dialog is left alone once the activity is finishing or gone.
        if ((this.fragment.getActivity() != null) && (!this.fragment.getActivity().isFinishing())) {
            this.dialog.dismiss();
        }
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            // A cancelled task gets the same failure toast as one that errored.
            if (!taskExecutor.hasError() && !taskExecutor.isCancelled()) {
                ToastHelper.create(null, this.fragment.getString(R.string.e3y)).show();
                // Both branches call openGuide; they differ only in the argument's static type,
                // which selects the overload.
                if (this.publishContext.creativeInfo.isFromDraft) {
                    CreativeServices.defaultService.getNavigator().openGuide(activity);
                } else {
                    CreativeServices.defaultService.getNavigator().openGuide((Context) activity);
                }
            } else {
                ToastHelper.create(null, this.fragment.getString(R.string.d41)).show();
            }
            // Returns Unit when an activity was present, and null when it was not, in which case
            // no toast is shown.
            return Unit.INSTANCE;
        }
        return null;
    }
}
