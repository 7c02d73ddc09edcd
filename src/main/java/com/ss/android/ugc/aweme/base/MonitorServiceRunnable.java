/*
 * Logs a JSON payload under an event name to the SDK monitor chosen by the string form of
 * PlayerKitAppContext.status, after adding a service entry that holds the service name. Parse or
 * logging failures drop the event silently.
 */
package com.ss.android.ugc.aweme.base;

import app.feed.PlayerKitAppContext;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import java.io.Serializable;

import org.json.JSONObject;

public final class MonitorServiceRunnable implements Runnable, Serializable {
    public final String eventName;
    public final String json;
    public final String serviceName;

    /**
     * The parameter order is json, serviceName, eventName, which differs from the order the fields
     * are declared in.
     */
    public MonitorServiceRunnable(String json, String serviceName, String eventName) {

        this.json = json;
        this.serviceName = serviceName;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        String json = this.json;
        String serviceName = this.serviceName;

        try {
            JSONObject jsonObject = new JSONObject(json);
            // JSONObject.put replaces any service key already present in the payload.
            jsonObject.put("service", serviceName);
            SDKMonitorUtils.L("" + PlayerKitAppContext.status).L(eventName, jsonObject);
        } catch (Exception ignore) {
        }
    }
}
