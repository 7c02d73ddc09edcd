package app.feed;

import android.content.DialogInterface;

/**
 * Confirm button of an x.showDialog dialog: reports the action "confirm".
 */
public final class ShowDialogConfirmListener implements DialogInterface.OnClickListener {
    public OperationCallback callback;

    public ShowDialogConfirmListener(OperationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StringResult result = new StringResult();
        result.text = "confirm";
        this.callback.onError(result, "");
    }
}
