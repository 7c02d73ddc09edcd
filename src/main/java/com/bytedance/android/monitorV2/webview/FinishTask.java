/*
 * Finishes the holder's current web load task when one is set; if loadTask is null at run time,
 * the task does nothing.
 */
package com.bytedance.android.monitorV2.webview;

import app.feed.WebLoadTask;
import app.feed.WebSessionHolder;

public final class FinishTask implements Runnable {
    public final WebSessionHolder holder;

    public FinishTask(WebSessionHolder whVar) {
        this.holder = whVar;
    }

    @Override
    public final void run() {
        WebSessionHolder h = this.holder;
        WebLoadTask lt = h.loadTask;
        if (lt != null) {
            lt.finish();
        }
    }
}
