/*
 * Static front for event and monitor reporting. report decorates an event with fixed SDK and
 * second-app fields and hands it to the static sink. The log, logEvent, logMap and monitorStatus
 * overloads pass straight through to AsyncMonitor or AppEventLogger and never touch the sink.
 */
package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventLogger {
    /**
     * Set from outside; while it is null, report sends nothing and leaves the passed object
     * unchanged.
     */
    public static EventCallback sink;

    public static void report(String eventName, JSONObject o) {
        if (sink != null) {
            try {
                // The fields are put into the caller's own object, and a failing put is only
                // printed, so the event is still sent.
                o.put("sdkVersion", "2.0.21.d-sample-d");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                o.put("second_appid", "YOUR_SECOND_APP_ID");
                o.put("second_appname", "vboost");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            sink.onEvent(eventName, o);
        }
    }

    /** A monitor status: the service's name, its status code and extra data. */
    public static void log(String service, int status, JSONObject extra) {
        AsyncMonitor.reportStatus(service, status, extra);
    }

    public static void monitorStatus(String service, int status, JSONObject extra) {
        AsyncMonitor.reportStatus(service, status, extra);
    }

    public static void logEvent(String service, int status, JSONObject extra) {
        AsyncMonitor.reportStatus(service, status, extra);
    }

    /** A monitor event with its data. */
    public static void log(String event, JSONObject extra) {
        AsyncMonitor.reportEvent(event, null, extra);
    }

    public static void logEvent(String event, JSONObject categories, JSONObject metrics, JSONObject extra) {
        AsyncMonitor.reportEventDetailed(event, categories, metrics, extra);
    }

    /** An analytics event, sent with its params. */
    public static void log(LogEvent event) {
        // Unwraps the map held inside the event's params object.
        AppEventLogger.logMap(event.name, event.params.params);
    }

    @SuppressWarnings("rawtypes")
    public static void logMap(String event, java.util.Map params) {
        AppEventLogger.logMap(event, params);
    }

    /** An analytics event with its params, as logMap sends it. */
    @SuppressWarnings("rawtypes")
    public static void logEventV3(String event, java.util.Map params) {
        AppEventLogger.logMap(event, params);
    }

    public static boolean hasSink() {
        return sink != null;
    }
}
