/*
 * Event reporter that discards every report: both the detailed and the simple report methods have
 * empty bodies, so nothing is logged.
 */
package app.feed;

import org.json.JSONObject;

public final class AdLogEmptyListener implements EventReporter {
    @Override
    public final void report(int errorCode, String errorMessage, String group, String eventType, long delay, JSONObject extra) {
    }

    @Override
    public final void reportSimple(String group, String eventType, String message, long duration) {
    }
}
