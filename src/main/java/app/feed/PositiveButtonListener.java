/*
 * Listener given to the builder for the positive button. It dismisses the dialog it receives, then
 * calls the DialogButton's listener, if there is one, with the wrapper and the same button code.
 * On show, DialogShowListener also puts an ActionButtonListener on the button view.
 */
package app.feed;

import android.content.DialogInterface;

public final class PositiveButtonListener implements DialogInterface.OnClickListener {
    public DialogButton button;
    public AlertDialogWrapper dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        DialogInterface.OnClickListener onClick = this.button.onClick;
        if (onClick != null) {
            onClick.onClick(this.dialog, i);
        }

    }

    public PositiveButtonListener(DialogButton button, AlertDialogWrapper dialog) {
        this.button = button;
        this.dialog = dialog;
    }
}
