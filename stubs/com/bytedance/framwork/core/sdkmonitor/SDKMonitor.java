// Stand-in for the outside SDK monitor library: a monitor of one app id. Nothing is uploaded.
package com.bytedance.framwork.core.sdkmonitor;

import org.json.JSONObject;

public class SDKMonitor implements app.feed.MonitorEventReporter {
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

    @Override
    public void report(String serviceName, JSONObject category, JSONObject extra) {
        L(serviceName, category, extra);
    }

    @Override
    public void report(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
        L(serviceName, category, metric, extra);
    }

    /** A buffered metric event, sent as a metric of the event's name and type. */
    @Override
    public void reportMonitor(String name, String type, double value, String tag, JSONObject extra, JSONObject category, long count) {
        L((long) value, System.currentTimeMillis(), name, type, tag, (int) count, extra);
    }

    @Override
    public void reportCustom(String name, JSONObject params, long timestamp) {
        L(name, params);
    }

    @Override
    public void reportApiError(long timestamp, long duration, String url, String errorMessage, String host, int statusCode, JSONObject extra) {
        LB(duration, timestamp, url, host, "api_error", statusCode, extra);
    }

    @Override
    public void reportApi(long timestamp, long duration, String url, String errorMessage, String host, int statusCode, JSONObject extra) {
        L(duration, timestamp, url, host, "api_all", statusCode, extra);
    }
}
