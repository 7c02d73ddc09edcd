/*
 * Dialog button handler: unless positiveDismiss is set, it dismisses the dialog at once and
 * swallows any exception. It then passes the same dialog and which value to positiveListener, if
 * one is set; no fade runs here.
 */
package com.bytedance.ies.dmt.ui.dialog;

import app.feed.DialogController;

import android.content.DialogInterface;

public final class DialogNegativeDismissListener implements DialogInterface.OnClickListener {
    public final DialogController owner;

    public DialogNegativeDismissListener(DialogController controller) {
        this.owner = controller;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogController controller = this.owner;
        if (!controller.positiveDismiss)
            try {
                dialogInterface.dismiss();
            } catch (Exception exception) {
            }
        if (controller.positiveListener != null)
            controller.positiveListener.onClick(dialogInterface, which);
    }
}
