package app.feed;

import org.json.JSONObject;

/**
 * Sends a hybrid monitor tracing event (MonitorPageModel's "bd_hybrid_monitor_tracing_*") to the
 * app log; a null payload is sent empty. Failures are printed by AppLogEventTracker.
 */
public final class TracingReporter {
    private TracingReporter() {
    }

    public static void report(String event, JSONObject data) {
        AppLogEventTracker.logEventV3(event, data != null ? data : new JSONObject());
    }
}
