package app.feed;

import org.json.JSONObject;

/**
 * Buffered custom event. MonitorBufferFlushTask forwards any non-null record as it is.
 */
public final class CustomEventRecord {
    public String name;
    public JSONObject params;
    public long timestamp;

    public CustomEventRecord(String name, JSONObject params, long timestamp) {
        this.name = name;
        this.params = params;
        this.timestamp = timestamp;
    }
}
