/*
 * Click handler put on an AlertDialog button view. It dismisses the platform dialog first, then
 * passes the click to the button's own listener, if it has one, with the wrapper as the dialog and
 * the stored button code.
 */
package app.feed;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ActionButtonListener implements View.OnClickListener {
    public AlertDialogWrapper dialog;
    public DialogButton button;
    public AlertDialog alertDialog;
    public int which;

    @Override
    public final void onClick(View view) {
        this.alertDialog.dismiss();
        DialogInterface.OnClickListener onClick = this.button.onClick;
        if (onClick != null) {
            onClick.onClick(this.dialog, this.which);
        }

    }

    public ActionButtonListener(AlertDialogWrapper dialog, DialogButton button, AlertDialog alertDialog, int which) {
        this.dialog = dialog;
        this.button = button;
        this.alertDialog = alertDialog;
        this.which = which;
    }
}
