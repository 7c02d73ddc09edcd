/*
 * Concurrent map from each key to a plain list of values, with helpers that create the list on
 * first use so that callers never see null.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MultiValueMap<K, V> extends ConcurrentHashMap<K, List<V>> {
    public static final long serialVersionUID = -8278080958339137414L;
    
    /**
     * Does nothing when the value is null or no keys are given; otherwise appends the same value
     * to each key's list, duplicates included.
     */
    public final void addValueToKeys(final V v, final K... k) {
        if (v == null || k.length <= 0) {
            return;
        }
        
        for (final K elem : k) {
            this.getOrCreate(elem).add(v);
        }
    }
    
    /**
     * An absent key gets an empty ArrayList stored for it, so even removeValue leaves an entry
     * behind.
     */
    public final List<V> getOrCreate(final K k) {
        List<V> list = super.get(k);
        if (list == null) {
            list = new ArrayList<V>();
            put(k, list);
        }
        return list;
    }
    
    /**
     * List.remove drops only the first matching element from each list.
     */
    public final void removeFromAllKeys(final V v) {
        final Iterator<List<V>> iterator = this.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().remove(v);
        }
    }

    public final void addValue(K key, V value) {
        this.getOrCreate(key).add(value);
    }
    
    public final void removeValue(K key, V value) {
        this.getOrCreate(key).remove(value);
    }
}
