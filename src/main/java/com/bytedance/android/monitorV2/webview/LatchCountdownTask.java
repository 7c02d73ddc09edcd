/*
 * Finds the Spark session registered under the load task's page session id and counts down its
 * latch once. If no session is registered under that id, nothing happens.
 */
package com.bytedance.android.monitorV2.webview;

import app.feed.SparkSession;
import app.feed.SparkSessionRegistry;
import app.feed.WebLoadTask;

public final class LatchCountdownTask implements Runnable {
    public final WebLoadTask task;

    public LatchCountdownTask(WebLoadTask webLoadTask) {
        this.task = webLoadTask;
    }

    @Override
    public final void run() {
        WebLoadTask wt = this.task;
        String sessionId = wt.info.pageInfo.sessionId;
        SparkSession session = SparkSessionRegistry.sessions.get(sessionId);
        if (session != null) {
            session.latchHolder.latch.countDown();
        }
    }
}
