/*
 * A Runnable that logs a push_click_v2 event, built from a push id, a timestamp, a flag and extra
 * JSON captured at construction.
 */
package com.ss.android.ugc.aweme.push.interaction;

import app.feed.AppLogEventTracker;
import app.feed.PushReportUtils;

import org.json.JSONObject;

public final class PushClickLogTask implements Runnable {
    public final long timestamp;
    public final boolean flag;
    public final String pushId;
    public final JSONObject extra;

    public PushClickLogTask(long timestamp, boolean flag, String pushId, JSONObject extra) {
        this.timestamp = timestamp;
        this.flag = flag;
        this.pushId = pushId;
        this.extra = extra;
    }

    @Override
    public final void run() {
        long timestamp = this.timestamp;
        boolean flag = this.flag;
        String pushId = this.pushId;
        JSONObject extra = this.extra;
        try {
            // buildClickParams takes its arguments as timestamp, pushId, extra, flag, which is not
            // the constructor's order.
            AppLogEventTracker.logEventV3("push_click_v2", PushReportUtils.buildClickParams(timestamp, pushId, extra, flag));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
