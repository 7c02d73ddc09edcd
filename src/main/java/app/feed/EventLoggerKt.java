package app.feed;

import java.util.Map;

/**
 * Logs an event with its parameter map, as AppEventLogger.logMap does.
 */
@SuppressWarnings("rawtypes")
public final class EventLoggerKt {
    public static void logEventParams(String event, Map params) {
        AppEventLogger.logMap(event, params);
    }
}
