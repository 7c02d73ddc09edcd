/*
 * On a view click, unless neutralDismiss is set, fades contentContainer out and dismisses the
 * dialog 100 ms later through AltDismissDialogTask. neutralListener, when set, then gets the click
 * with which 1.
 */
package com.bytedance.ies.dmt.ui.dialog;

import app.feed.DialogController;

import android.os.Handler;
import android.view.View;

public final class DialogAltNegativeClickListener implements View.OnClickListener {
    public final DialogController owner;

    public DialogAltNegativeClickListener(DialogController controller) {
        this.owner = controller;
    }

    @Override
    public final void onClick(View view) {
        DialogController controller = this.owner;
        if (!controller.neutralDismiss) {
            DialogController.postFade(false, controller.contentContainer);
            (new Handler()).postDelayed(new AltDismissDialogTask(controller), 100L);
        }
        if (controller.neutralListener != null)
            controller.neutralListener.onClick(controller.dialog, 1);
    }
}
