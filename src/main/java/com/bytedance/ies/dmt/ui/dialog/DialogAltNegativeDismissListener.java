/*
 * Dialog button handler: unless neutralDismiss is set, it dismisses the dialog at once and
 * swallows any exception. It then passes the same dialog and which value to neutralListener, if
 * one is set; no fade runs here.
 */
package com.bytedance.ies.dmt.ui.dialog;

import app.feed.DialogController;

import android.content.DialogInterface;

public final class DialogAltNegativeDismissListener implements DialogInterface.OnClickListener {
    public final DialogController owner;

    public DialogAltNegativeDismissListener(DialogController controller) {
        this.owner = controller;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogController controller = this.owner;
        if (!controller.neutralDismiss)
            try {
                dialogInterface.dismiss();
            } catch (Exception exception) {
            }
        if (controller.neutralListener != null)
            controller.neutralListener.onClick(dialogInterface, which);
    }
}
