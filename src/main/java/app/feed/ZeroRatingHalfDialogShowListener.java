/*
 * When a ZeroRatingHalfDialog is shown, calls onAction on the dialog's callback and does nothing
 * else.
 */
package app.feed;

import android.content.DialogInterface;

public final class ZeroRatingHalfDialogShowListener implements DialogInterface.OnShowListener {

    public ZeroRatingHalfDialog dialog;

    public ZeroRatingHalfDialogShowListener(ZeroRatingHalfDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.callback.onAction();
    }
}
