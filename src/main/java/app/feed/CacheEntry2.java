package app.feed;

import org.json.JSONObject;

/**
 * Pairs cached JSON with a timestamp. They start as null and 0.
 */
public final class CacheEntry2 {
    
    public long timestamp;

    public CacheEntry2() {
    }
    public JSONObject data;
}
