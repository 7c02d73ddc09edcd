package app.feed;

import org.json.JSONObject;

/**
 * Buffered monitor event. MonitorBufferFlushTask reports it only when its name is not empty.
 */
public final class BufferedMonitorEvent {
    public String name;
    public String type;
    public double value;
    public String tag;
    public JSONObject extra;
    public JSONObject category;
    public long count;

    public BufferedMonitorEvent(String name, String type, double value, String tag, JSONObject extra, JSONObject category, long count) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.tag = tag;
        this.extra = extra;
        this.category = category;
        this.count = count;
    }
}
