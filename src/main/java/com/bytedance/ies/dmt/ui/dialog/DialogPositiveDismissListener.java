/*
 * Dialog button handler: unless negativeDismiss is set, it dismisses the dialog at once and
 * swallows any exception. It then passes the same dialog and which value to negativeListener, if
 * one is set; no fade runs here.
 */
package com.bytedance.ies.dmt.ui.dialog;

import app.feed.DialogController;

import android.content.DialogInterface;

public final class DialogPositiveDismissListener implements DialogInterface.OnClickListener {
    public final DialogController owner;

    public DialogPositiveDismissListener(DialogController controller) {
        this.owner = controller;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogController controller = this.owner;
        if (!controller.negativeDismiss)
            try {
                dialogInterface.dismiss();
            } catch (Exception exception) {
            }
        if (controller.negativeListener != null)
            controller.negativeListener.onClick(dialogInterface, which);
    }
}
