package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * The bitrate selector's parameters, keyed by number (33 low latency, 43 the candidate tracks).
 * Values set are pending until apply() makes them the ones the selection reads.
 */
public final class SelectorEngine {
    private final Map<Integer, Object> pending = new HashMap<>();
    private final Map<Integer, Object> applied = new HashMap<>();

    public synchronized void setParam(int key, int value) {
        pending.put(key, value);
    }

    public synchronized void setValue(int key, Object value) {
        pending.put(key, value);
    }

    /** Makes every pending value current. */
    public synchronized void apply() {
        applied.putAll(pending);
        pending.clear();
    }

    /** Reads the applied value when fromApplied is true, else the pending one; def when unset or not an int. */
    public synchronized int getInt(int key, int def, boolean fromApplied) {
        Object value = (fromApplied ? applied : pending).get(key);
        return value instanceof Integer ? (Integer) value : def;
    }

    public synchronized String getString(int key, String def, boolean fromApplied) {
        Object value = (fromApplied ? applied : pending).get(key);
        return value instanceof String ? (String) value : def;
    }
}
