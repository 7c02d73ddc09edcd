/*
 * When a ZeroRatingHalfDialog is dismissed, calls its callback's onEnter first, then hands the
 * event to the dialog's own onDismiss.
 */
package app.feed;

import android.content.DialogInterface;

public final class ZeroRatingHalfDialogDismissListener implements DialogInterface.OnDismissListener {
    public ZeroRatingHalfDialog dialog;

    public ZeroRatingHalfDialogDismissListener(ZeroRatingHalfDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialog.callback.onEnter();
        dialog.onDismiss(dialogInterface);
    }
}
