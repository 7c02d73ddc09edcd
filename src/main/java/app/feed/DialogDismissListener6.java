package app.feed;

import android.content.DialogInterface;

public final class DialogDismissListener6 implements DialogInterface.OnDismissListener {
    public ZeroRatingHalfDialog dialog;

    public DialogDismissListener6(ZeroRatingHalfDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The callback is notified before the dialog's own onDismiss runs.
        dialog.callback.onEnter();
        dialog.onDismiss(dialogInterface);
    }
}
