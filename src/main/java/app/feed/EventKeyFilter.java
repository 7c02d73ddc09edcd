package app.feed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Decides which event keys pass, from a set of keys and, per page, a set of fields. The allow-list
 * and block-list filters differ only in the test they make against the set. A missing set counts
 * as empty.
 */
public abstract class EventKeyFilter {
    public final HashSet<String> keys;
    public final HashMap<String, HashSet<String>> pageFields;

    protected EventKeyFilter(HashSet<String> keys, HashMap<String, HashSet<String>> pageFields) {
        this.keys = keys == null ? new HashSet<>() : keys;
        this.pageFields = pageFields == null ? new HashMap<>() : pageFields;
    }

    public abstract boolean matches(String key);

    public abstract boolean matches(HashSet<String> fields, String key);
}
