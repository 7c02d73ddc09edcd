/*
 * Handles a click on a loading page's cancel view. It dismisses the page, passes the page's
 * progress dialog to the cancel listener, then sends a loading_page_close event with the page's
 * entry source and current percent.
 */
package com.ss.android.ugc.aweme.loadreport;

import app.feed.CancelViewListener;
import app.feed.LoadingDialogManager;

import android.content.DialogInterface;

public final class LoadingCancelListener implements CancelViewListener {
    public final LoadingDialogManager page;
    public final DialogInterface.OnCancelListener cancelListener;

    public LoadingCancelListener(LoadingDialogManager page, DialogInterface.OnCancelListener cancelListener) {

        this.page = page;
        this.cancelListener = cancelListener;
    }

    @Override
    public final void onCancelViewClicked() {
        LoadingDialogManager page = this.page;
        DialogInterface.OnCancelListener cancelListener = this.cancelListener;

        // Dismissal runs first, so the listener receives a dialog that has already been dismissed.
        page.dismiss();
        cancelListener.onCancel(page.progressDialog);

        LoadingDialogManager.sendLoadingEvent("loading_page_close", page.enterFrom, page.getMessageHandler().percent);
    }
}
