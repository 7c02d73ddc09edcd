package app.feed;

import org.json.JSONObject;

/**
 * Where monitor events end up: service events with their categories and extras, buffered metric,
 * custom and API events. The SDK monitor of an app id is one.
 */
public interface MonitorEventReporter {
    void report(String serviceName, JSONObject category, JSONObject extra);

    void report(String serviceName, JSONObject category, JSONObject metric, JSONObject extra);

    void reportMonitor(String name, String type, double value, String tag, JSONObject extra, JSONObject category, long count);

    void reportCustom(String name, JSONObject params, long timestamp);

    void reportApiError(long timestamp, long duration, String url, String errorMessage, String host, int statusCode, JSONObject extra);

    void reportApi(long timestamp, long duration, String url, String errorMessage, String host, int statusCode, JSONObject extra);
}
