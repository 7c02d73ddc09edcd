package com.ss.android.ugc.playerkit.simapicommon.reporter;

import android.content.Context;

import app.feed.ApmEventReporter;

import org.json.JSONObject;

/**
 * The monitor the player kit reports its metrics to.
 */
public interface IMonitor {
    /** The monitor's session id; none (empty) unless an implementation keeps one. */
    default String getSessionId() {
        return "";
    }

    /**
     * Logs one monitor record of the given type to the app's performance monitor channel
     * (ApmEventReporter), which sends nothing while that monitor is not started.
     */
    default void log(Context context, String logType, JSONObject data) {
        ApmEventReporter.report(logType, data);
    }
}
