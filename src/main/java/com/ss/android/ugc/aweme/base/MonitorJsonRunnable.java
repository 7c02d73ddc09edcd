/*
 * Parses a JSON string and logs it under an event name to the SDK monitor chosen by the string
 * form of PlayerKitAppContext.status. Malformed JSON, or any other exception, drops the report
 * silently.
 */
package com.ss.android.ugc.aweme.base;

import app.feed.PlayerKitAppContext;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import java.io.Serializable;

import org.json.JSONObject;

public final class MonitorJsonRunnable implements Runnable, Serializable {
    public final String json;
    public final String eventName;

    public MonitorJsonRunnable(String eventName, String json) {

        this.eventName = eventName;
        this.json = json;
    }

    @Override
    public final void run() {
        String eventName = this.eventName;
        String json = this.json;

        try {
            SDKMonitorUtils.L("" + PlayerKitAppContext.status).L(eventName, new JSONObject(json));
        } catch (Exception ignore) {
        }
    }
}
