package app.feed;

import org.json.JSONObject;

import java.util.Map;

/**
 * One event on its way to the app log, stamped when made. A V1 record takes its category, label,
 * value, extra value and extra JSON out of the map (EventKeys); a V3 record sends the map as its
 * parameters.
 */
public final class EventRecord {
    public final String tag;
    public final int type;
    public final String category;
    public final String label;
    public final long value;
    public final long extraValue;
    public final JSONObject extraJson;
    public final Map<String, Object> params;
    public final long eventTime = System.currentTimeMillis();

    public EventRecord(String tag, Map<String, Object> map, int type) {
        this.tag = tag;
        this.type = type;
        if (type == EventKeys.TYPE_V1) {
            this.category = (String) map.get(EventKeys.KEY_CATEGORY);
            this.label = (String) map.get(EventKeys.KEY_LABEL);
            this.value = toLong(map.get(EventKeys.KEY_VALUE));
            this.extraValue = toLong(map.get(EventKeys.KEY_EXT_VALUE));
            this.extraJson = (JSONObject) map.get(EventKeys.KEY_EXT_JSON);
            this.params = null;
        } else {
            this.category = null;
            this.label = null;
            this.value = 0;
            this.extraValue = 0;
            this.extraJson = null;
            this.params = map;
        }
    }

    private static long toLong(Object number) {
        return number instanceof Number ? ((Number) number).longValue() : 0;
    }
}
