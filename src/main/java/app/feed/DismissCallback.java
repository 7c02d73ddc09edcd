package app.feed;

import android.content.DialogInterface;

/**
 * Cancel listener of an x.showDialog dialog with a cover: a tap outside closes it and reports the
 * action "mask".
 */
public final class DismissCallback implements DialogInterface.OnCancelListener {
    public OperationCallback callback;

    public DismissCallback(OperationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        StringResult result = new StringResult();
        result.text = "mask";
        this.callback.onError(result, "");
    }
}
