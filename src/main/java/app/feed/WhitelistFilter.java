package app.feed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Filter that only allows events whose key IS in the allowlist.
 */
public final class WhitelistFilter extends EventKeyFilter {

    public WhitelistFilter(HashSet<String> eventSet, HashMap<String, HashSet<String>> pageMap) {
        super(eventSet, pageMap);
    }

    @Override
    public final boolean matches(String key) {
        // Allows only keys present in the set.
        return keys.contains(key);
    }

    @Override
    public final boolean matches(HashSet<String> fields, String key) {
        // Checks the given field set instead of the filter's own keys.
        return fields.contains(key);
    }

}
