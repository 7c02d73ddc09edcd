/*
 * Stores sticker parameter entries by string key in a ConcurrentHashMap, together with a type, an
 * index, a timestamp and a count of puts.
 */
package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EffectParamCache {

    public Map<String, StickerParamEntry> entries = new ConcurrentHashMap<String, StickerParamEntry>();
    public int cacheType = -1;
    public int cacheIndex = -1;
    public long putCount = 0;
    public long timestamp = -1;


    public EffectParamCache(int type) {
        this.cacheType = type;
        this.entries = new ConcurrentHashMap<String, StickerParamEntry>();
    }

    /**
     * putCount rises on every call, overwrites included; a null key or entry makes the map throw
     * NullPointerException.
     */
    public final void put(String key, StickerParamEntry paramEntry2) {
        entries.put(key, paramEntry2);
        this.putCount++;
    }

    /**
     * The map holds no null values, so a non-null get is the same test as containsKey.
     */
    public final boolean contains(String key) {
        return entries.get(key) != null;
    }

    public final StickerParamEntry get(String key) {
        return entries.get(key);
    }
}
