/*
 * Closes the updating dialog created by ErrorResolutionTask. The owner's client is told first, and
 * then the dialog is dismissed only if it is still showing.
 */
package app.feed;

import android.app.Dialog;

public final class DialogDismisser extends ResultAction {
    public final ErrorResolutionTask owner;
    public final Dialog dialog;

    public DialogDismisser(ErrorResolutionTask owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void execute() {
        this.owner.client.onDialogDismissed();

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
