package app.feed;

import android.content.DialogInterface;

/**
 * Cancel button of an x.showDialog dialog: reports the action "cancel".
 */
public final class ShowDialogCancelListener implements DialogInterface.OnClickListener {
    public OperationCallback callback;

    public ShowDialogCancelListener(OperationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StringResult result = new StringResult();
        result.text = "cancel";
        this.callback.onError(result, "");
    }
}
