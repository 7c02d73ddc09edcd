package com.ss.android.ugc.aweme.creativetool.common.widget;

import app.feed.PercentProgressDialog;

/**
 * Defers a call into PercentProgressDialog and keeps the dialog referenced until it runs.
 */
public final class CallbackRunnable implements Runnable {
    public final PercentProgressDialog progressDialog;

    public CallbackRunnable(PercentProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        PercentProgressDialog._lambda$vs9EPIQ9znBDqZjk8Cgh7xk8EFE(progressDialog);
    }
}
