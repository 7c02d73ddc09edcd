/*
 * Continuation after one download step of a music-replace flow. A cancelled or failed task, or
 * status -1, dismisses the shared progress dialog and resets the view model, and -1 also shows a
 * failure toast. Status 0 advances to the next download with the same request code, items and
 * config.
 */
package app.feed;

import android.app.Dialog;

import com.zhiliaoapp.musically.tg.R;

import java.util.List;

import kotlin.Unit;

public final class ResultDialogTask<TTaskResult, TContinuationResult> implements TaskContinuation {
    public int requestCode;
    public List items;
    public MusicReplaceConfig callback;

    public ResultDialogTask(int requestCode, List items, MusicReplaceConfig callback) {
        super();
        this.requestCode = requestCode;
        this.items = items;
        this.callback = callback;
    }

    @Override
   public final Object then(TaskExecutor task) {
        if (!task.isSuccessful() || task.isCancelled()) {
            // download load cancelled unexpected
            Dialog dialog = MusicReplaceManager.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            MusicReplaceManager.getViewModel().reset();
        } else {
            // Other codes, such as -2 from a cancelled download, match no case and leave the
            // dialog open and the view model untouched.
            switch (((DownloadResult) task.getResult()).statusCode) {
                case -1: {
                    // loading failed
                    Dialog dialog = MusicReplaceManager.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    MusicReplaceManager.showToast(R.string.d39);
                    MusicReplaceManager.getViewModel().reset();
                    break;
                }
                case 0: {
                    // loading successfully
                    MusicReplaceManager.INSTANCE.advanceDownload(requestCode, items, callback);
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
