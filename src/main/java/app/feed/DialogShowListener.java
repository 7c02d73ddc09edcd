/*
 * Runs when the wrapped AlertDialog is shown. It replaces the positive and negative button
 * handlers through setButton, and passes null for the neutral button, which setButton ignores. It
 * then calls the wrapper's own onShowListener, with the wrapper as the dialog.
 */
package app.feed;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public AlertDialogWrapper dialog;
    public DialogButton positiveButton;
    public DialogButton negativeButton;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.setButton(-1, this.positiveButton);
        this.dialog.setButton(-2, this.negativeButton);
        this.dialog.setButton(-3, null);
        DialogInterface.OnShowListener onShowListener = this.dialog.onShowListener;
        if (onShowListener != null) {
            onShowListener.onShow(this.dialog);
        }

    }

    public DialogShowListener(AlertDialogWrapper dialog, DialogButton positiveButton, DialogButton negativeButton) {
        this.dialog = dialog;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
