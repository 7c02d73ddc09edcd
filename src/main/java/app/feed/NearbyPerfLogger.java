/*
 * Sends nearby_transfer_perf log events that carry an action plus either a duration or a map of
 * string extras.
 */
package app.feed;

import java.util.Map;

public final class NearbyPerfLogger {
    public static void logDuration(String action, long duration) {
        EventParams eventParams = new EventParams();
        eventParams.put("action", action);
        eventParams.putLong("duration", duration);
        AppLogEventTracker.logMap("nearby_transfer_perf", eventParams.data);
    }

    public static void logExtras(String action, Map<String, String> extras) {
        EventParams eventParams = new EventParams();
        eventParams.put("action", action);
        // Extras are added after the action, in the map's iteration order; an empty map logs the
        // action alone.
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            eventParams.put(entry.getKey(), entry.getValue());
        }
        AppLogEventTracker.logMap("nearby_transfer_perf", eventParams.data);
    }
}
