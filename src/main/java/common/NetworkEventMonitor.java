package common;

import app.feed.AsyncMonitor;

import org.json.JSONObject;

/**
 * The monitor handed to the network component: each network event it reports (name, categories,
 * metrics, extras) goes to the app's monitoring.
 */
public final class NetworkEventMonitor {
    public void report(String eventName, JSONObject category, JSONObject metric, JSONObject extra) {
        AsyncMonitor.reportEventDetailed(eventName, category, metric, extra);
    }
}
