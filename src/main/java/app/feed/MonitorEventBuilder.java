package app.feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Builds a custom event of the hybrid monitor: its name, the page it belongs to (businessId, url),
 * the dimensions (category), the numbers (metrics), extra, common and raw data, how it is sampled
 * and sent (sampleLevel, channel, priority), and the sink that finally reports it.
 */
public final class MonitorEventBuilder {
    public final String eventName;
    public String businessId;
    public String url;
    public JSONObject category;
    public JSONObject metrics;
    public JSONObject extra;
    public JSONObject commonFields;
    public JSONObject raw;
    public JSONObject payload;
    public int sampleLevel;
    public int priority;
    public ReportChannel channel = ReportChannel.Both;
    public String sessionId;
    public Map<String, String> tags;
    public CustomReportSink reportCallback;

    public MonitorEventBuilder(String eventName) {
        this.eventName = eventName;
    }

    /** One event whose single item holds every field that was set; unset fields are left out. */
    public MonitorEvent build() {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("event_name", eventName);
        putIfSet(item, "bid", businessId);
        putIfSet(item, "url", url);
        putIfSet(item, "category", category);
        putIfSet(item, "metrics", metrics);
        putIfSet(item, "extra", extra);
        putIfSet(item, "common", commonFields);
        putIfSet(item, "raw", raw);
        putIfSet(item, "payload", payload);
        item.put("sample_level", sampleLevel);
        item.put("priority", priority);
        item.put("channel", channel);
        putIfSet(item, "session_id", sessionId);
        putIfSet(item, "tags", tags);
        putIfSet(item, "report_callback", reportCallback);
        List<Map<String, Object>> items = new ArrayList<>(Collections.singletonList(item));
        MonitorEvent event = new MonitorEvent();
        event.payload = new MonitorEvent.Payload(items);
        return event;
    }

    private static void putIfSet(Map<String, Object> item, String key, Object value) {
        if (value != null) {
            item.put(key, value);
        }
    }
}
