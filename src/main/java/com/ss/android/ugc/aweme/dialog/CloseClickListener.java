package com.ss.android.ugc.aweme.dialog;

import android.view.View;

import app.feed.CancelViewListener;
import app.feed.ProgressAlertDialog;

/** The progress dialog's close button: closes the dialog, then tells its cancel listener, if any. */
public final class CloseClickListener implements View.OnClickListener {
    public final ProgressAlertDialog dialog;

    public CloseClickListener(ProgressAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        CancelViewListener listener = dialog.listener;
        if (listener != null) {
            listener.onCancelViewClicked();
        }
    }
}
