/*
 * Sends each reported event to EventAnalytics with a new LinkedHashMap copy of params, or null
 * when params is null.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AnalyticsReporter extends StringMapEventReporter {

    @Override
    public final void report(String event, Map<String, String> params) {
        EventAnalytics.sendEvent(event, params != null ? new LinkedHashMap<>(params) : null);
    }
}
