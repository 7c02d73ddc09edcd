/*
 * A JSON object with a timestamp; the value type of JsonCacheManager's map.
 */
package app.feed;

import org.json.JSONObject;

public final class TimestampedJsonCacheEntry {
    
    public long timestamp;

    public TimestampedJsonCacheEntry() {
    }
    public JSONObject data;
}
