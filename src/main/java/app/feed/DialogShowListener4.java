package app.feed;

import android.content.DialogInterface;

public final class DialogShowListener4 implements DialogInterface.OnShowListener {

    public ZeroRatingHalfDialog dialog;

    public DialogShowListener4(ZeroRatingHalfDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // callback must be set before the dialog shows, or this throws.
        dialog.callback.onAction();
    }
}
