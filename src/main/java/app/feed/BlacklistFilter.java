/*
 * Inverts the key test of EventKeyFilter: a key passes only when it is absent from the given set.
 */
package app.feed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Filter that blocks events whose key is in the blocklist.
 */
public class BlacklistFilter extends EventKeyFilter {

    public BlacklistFilter(HashSet<String> eventSet, HashMap<String, HashSet<String>> pageMap) {
        super(eventSet, pageMap);
    }

    @Override
    public final boolean matches(String key) {
        // True means the key is allowed, that is, it is not in the inherited keys set.
        return !keys.contains(key);
    }

    @Override
    public final boolean matches(HashSet<String> fields, String key) {
        // Same rule applied to the set passed in rather than to the inherited one.
        return !fields.contains(key);
    }

}
