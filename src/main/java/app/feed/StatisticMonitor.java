package app.feed;

import org.json.JSONObject;

/** Where the offline-resource SDK sends its statistics events (the host app supplies it). */
public interface StatisticMonitor {
    void upload(String eventName, JSONObject data);
}
