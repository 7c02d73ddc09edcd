// Stand-in for the outside SDK monitor library: a monitor of one app id. Nothing is uploaded.
package com.bytedance.framwork.core.sdkmonitor;

import org.json.JSONObject;

public class SDKMonitor {
    public final String appId;
    /** Milliseconds between uploads. */
    public long reportInterval;

    public SDKMonitor(String appId) {
        this.appId = appId;
    }

    /** A metric event. */
    public void L(long value, long timestamp, String eventName, String eventDomain, String eventGroup, int eventCode, JSONObject extras) {
    }

    /** A metric event that is sent at once. */
    public void LB(long value, long timestamp, String eventName, String eventDomain, String eventGroup, int eventCode, JSONObject extras) {
    }

    /** Sets the time between uploads. */
    public void LB(long intervalMillis) {
        this.reportInterval = intervalMillis;
    }

    /** A status event. */
    public void L(String eventName, int status, JSONObject categories, JSONObject extras) {
    }

    /** A service event. */
    public void L(String eventName, JSONObject categories, JSONObject extras) {
    }

    /** A service event with summary and detail maps. */
    public void L(String eventName, JSONObject categories, JSONObject summary, JSONObject detail) {
    }

    /** A plain event with its data. */
    public void L(String eventName, JSONObject data) {
    }
}
