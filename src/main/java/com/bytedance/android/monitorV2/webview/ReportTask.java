/*
 * Logs the given event name against the holder's session id through the shared AppEventLogger;
 * sessionId() is called when the task runs, not when it is built.
 */
package com.bytedance.android.monitorV2.webview;

import app.feed.AppEventLogger;
import app.feed.WebSessionHolder;

public final class ReportTask implements Runnable {
    public final WebSessionHolder holder;
    public final String event;

    public ReportTask(WebSessionHolder h, String e) {
        this.holder = h;
        this.event = e;
    }

    @Override
    public final void run() {
        WebSessionHolder h = this.holder;
        String e = this.event;
        AppEventLogger.logger.log(h.sessionId(), e);
    }
}
