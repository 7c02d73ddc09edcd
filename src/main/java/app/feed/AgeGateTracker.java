package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Logs the age gate's events: the page's tracking parameters, then the event's own parameters,
 * which win on a shared key.
 */
public final class AgeGateTracker {
    private AgeGateTracker() {
    }

    public static void log(String event, Map<String, String> params, Map<String, ?> trackParams) {
        Map<String, Object> all = new LinkedHashMap<>();
        if (trackParams != null) {
            all.putAll(trackParams);
        }
        if (params != null) {
            all.putAll(params);
        }
        AppEventLogger.logMap(event, all);
    }
}
