package app.feed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Counts how often each id is seen during cold boots. counts, entries and idCounts are one map,
 * under the names its readers use.
 */
public class ColdBootIdStore<K> {
    public final Map<K, Integer> counts = new HashMap<>();
    public final Map<K, Integer> entries = counts;
    public final Map<K, Integer> idCounts = counts;

    /** Counts one more sighting of id; null is ignored. */
    public void add(K id) {
        if (id != null) {
            counts.put(id, getValue(id) + 1);
        }
    }

    /** Sets the stored value of a known id; unknown ids are not added. */
    public void setLevel(K id, int level) {
        if (id != null && counts.containsKey(id)) {
            counts.put(id, level);
        }
    }

    /** The stored value, or -1 for null or an unknown id. */
    public int getLevel(K id) {
        Integer value = id == null ? null : counts.get(id);
        return value != null ? value : -1;
    }

    /** The stored value, 0 when the id is unknown. */
    public final int getValue(K id) {
        Integer value = counts.get(id);
        return value != null ? value : 0;
    }

    public final void setValue(K id, int value) {
        counts.put(id, value);
    }

    public final void put(K id, int value) {
        counts.put(id, value);
    }

    public final Set<K> ids() {
        return counts.keySet();
    }
}
