/*
 * Posted by DialogDismissClickListener after its fade starts; dismisses the owner's dialog and
 * swallows any exception the dismiss throws.
 */
package com.bytedance.ies.dmt.ui.dialog;

import app.feed.DialogController;

public final class ShowDismissDialogTask implements Runnable {
    public final DialogController owner;

    public ShowDismissDialogTask(DialogController controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        try {
            this.owner.dialog.dismiss();
        } catch (Exception exception) {
        }
    }
}
