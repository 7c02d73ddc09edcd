/*
 * Sends a service's status code and extra JSON both to the warning log, as one text line, and to
 * the monitor as a status event.
 */
package app.feed;

import org.json.JSONObject;

public final class AvMonitorStatusReporter {
    public static final void reportMonitor(
        String serviceName,
        int errorCode,
        JSONObject logExtra
    ) {
        // If logExtra is null, it is joined into the text as "null".
        String warnMsg =
            "DATA ANALYSIS ; AVMonitorHelper ; serviceName : "
                + serviceName
                + " ; status : "
                + errorCode
                + " ; logExtra : "
                + logExtra;
        LevelFilteredLogger.warn(warnMsg);
        EventLogger.monitorStatus(serviceName, errorCode, logExtra);
    }
}
