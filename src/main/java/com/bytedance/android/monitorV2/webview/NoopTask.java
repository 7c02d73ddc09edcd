/*
 * Holds a WebTask reference, but its run method does nothing when executed.
 */
package com.bytedance.android.monitorV2.webview;

import app.feed.WebTask;

public final class NoopTask implements Runnable {
    public final WebTask task;

    public NoopTask(WebTask webTask) {
        this.task = webTask;
    }

    @Override
    public final void run() {
    }
}
