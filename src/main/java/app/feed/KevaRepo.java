/*
 * Pairs one Keva store, opened by name, with the typed cache that KevaCacheManager reads and
 * writes. The put methods only change the cache, under this object's lock. A new key gets a dirty
 * entry; an existing entry is overwritten and marked dirty. None of them writes the store.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.HashMap;

public final class KevaRepo {
    public final Keva keva;
    /**
     * Maps each key to its cached value. It is guarded by this object's monitor, which
     * KevaCacheManager also locks on.
     */
    public final HashMap<String, CacheValue> cache;

    public KevaRepo(String repoName) {
        keva = KevaImpl.getRepo(repoName, 0);
        HashMap<String, CacheValue> map = new HashMap<>();
        this.cache = map;
    }

    /**
     * Example: putInt("a", 5) on an empty cache stores (5, type 3, dirty). A second putInt("a", 9)
     * keeps that entry, sets 9 and marks it dirty again. An entry cached earlier as another type
     * takes the Integer but keeps its old type code.
     */
    public final void putInt(String keyName, int value) {
        CacheValue item;
        synchronized(this) {
            HashMap<String, CacheValue> cache = this.cache;
            if(cache.containsKey(keyName)) {
                cache = this.cache;
                item = cache.get(keyName);
                if (item != null) {
                    item.value = Integer.valueOf(value);
                }
                item = this.cache.get(keyName);
                if (item != null) {
                    item.dirty = true;
                }
            }
            else {
                cache = this.cache;
                cache.put(keyName, new CacheValue(Integer.valueOf(value), 3, true));
            }
        }
    }

    public final void putLong(String keyName, long value) {
        CacheValue item;
        synchronized(this) {
            HashMap<String, CacheValue> cache = this.cache;
            if(cache.containsKey(keyName)) {
                cache = this.cache;
                item = cache.get(keyName);
                if (item != null) {
                    item.value = Long.valueOf(value);
                }
                item = this.cache.get(keyName);
                if (item != null) {
                    item.dirty = true;
                }
            }
            else {
                cache = this.cache;
                cache.put(keyName, new CacheValue(Long.valueOf(value), 4, true));
            }
        }
    }

    /**
     * A null value is cached as is, with type 6.
     */
    public final void putString(String keyName, String value) {
        CacheValue item;
        synchronized(this) {
            HashMap<String, CacheValue> cache = this.cache;
            if(cache.containsKey(keyName)) {
                cache = this.cache;
                item = cache.get(keyName);
                if (item != null) {
                    item.value = value;
                }
                item = this.cache.get(keyName);
                if (item != null) {
                    item.dirty = true;
                }
            }
            else {
                cache = this.cache;
                cache.put(keyName, new CacheValue(value, 6, true));
            }
        }
    }
}
