/*
 * On a view click, unless negativeDismiss is set, fades contentContainer out and dismisses the
 * dialog 100 ms later through PositiveDismissDialogTask. negativeListener, when set, then gets the
 * click with which 0. new Handler() needs a Looper on the clicking thread.
 */
package com.bytedance.ies.dmt.ui.dialog;

import app.feed.DialogController;

import android.os.Handler;
import android.view.View;

public final class DialogPositiveClickListener implements View.OnClickListener {
    public final DialogController owner;

    public DialogPositiveClickListener(DialogController controller) {
        this.owner = controller;
    }

    @Override
    public final void onClick(View view) {
        DialogController controller = this.owner;
        if (!controller.negativeDismiss) {
            DialogController.postFade(false, controller.contentContainer);
            (new Handler()).postDelayed(new PositiveDismissDialogTask(controller), 100L);
        }
        if (controller.negativeListener != null)
            controller.negativeListener.onClick(controller.dialog, 0);
    }
}
