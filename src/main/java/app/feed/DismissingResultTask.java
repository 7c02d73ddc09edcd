/*
 * Continuation run after a music download task. It dismisses the loading dialog, then acts on the
 * outcome. A cancelled or failed task, or status -1, resets the view model, and -1 also shows a
 * failure toast. Status 0 opens the creative tool for the shoot id and aweme.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;

public final class DismissingResultTask<TTaskResult, TContinuationResult> implements TaskContinuation {
    public ClosableLoadingDialog dialog;
    public String shootId;
    public Aweme aweme;

    public DismissingResultTask(ClosableLoadingDialog dialog, String shootId, Aweme aweme) {
        this.dialog = dialog;
        this.shootId = shootId;
        this.aweme = aweme;
    }

    @Override
   public final Object then(TaskExecutor task) {
        // The dialog is dismissed first, so it closes on every outcome, including cancellation.
        dialog.dismiss();
        if (!task.isSuccessful() || task.isCancelled()) {
            // loading cancelled unexpected
            MusicReplaceManager.getViewModel().reset();
        } else {
            // Codes other than -1 and 0 match no case and leave the view model as it is.
            // ForwardingDownloadCallback sets -2 on cancel, for example.
            switch (((DownloadResult) task.getResult()).statusCode) {
                case -1: {
                    // loading failed
                    MusicReplaceManager.showToast(R.string.d39);
                    MusicReplaceManager.getViewModel().reset();
                    break;
                }
                case 0: {
                    // loading successfully
                    MusicReplaceManager.openCreativeTool(shootId, null, aweme);
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
