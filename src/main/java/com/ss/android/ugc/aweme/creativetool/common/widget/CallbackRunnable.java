package com.ss.android.ugc.aweme.creativetool.common.widget;

import app.feed.ProgressDialog2;

/**
 * Defers a call into ProgressDialog2 and keeps the dialog referenced until it runs.
 */
public final class CallbackRunnable implements Runnable {
    public final ProgressDialog2 progressDialog;

    public CallbackRunnable(ProgressDialog2 progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        ProgressDialog2._lambda$vs9EPIQ9znBDqZjk8Cgh7xk8EFE(progressDialog);
    }
}
