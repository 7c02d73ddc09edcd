/*
 * On every view click, fades contentContainer out and dismisses the dialog 100 ms later via
 * ShowDismissDialogTask, with no flag check and no listener call.
 */
package com.bytedance.ies.dmt.ui.dialog;

import app.feed.DialogController;

import android.os.Handler;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final DialogController owner;

    public DialogDismissClickListener(DialogController controller) {
        this.owner = controller;
    }

    @Override
    public final void onClick(View view) {
        DialogController controller = this.owner;
        DialogController.postFade(false, controller.contentContainer);
        (new Handler()).postDelayed(new ShowDismissDialogTask(controller), 100L);
    }
}
