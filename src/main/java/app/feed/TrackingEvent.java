package app.feed;

import org.json.JSONObject;

import java.util.Map;

/**
 * A tracking event sent as requests to its urls: extra values reported with it, and the values
 * substituted into its urls by key.
 */
public class TrackingEvent {
    public JSONObject extra;
    public Map<String, String> urlParams;
}
