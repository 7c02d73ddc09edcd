/*
 * Looks up the set of DeviceRegionValue entries stored under a key and returns the first whose
 * matches() is true, or null when the key is null, absent or has no match.
 */
package app.feed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ActiveListenerFinder {
    public static final DeviceRegionValue findActive(HashMap<String, Set<DeviceRegionValue>> map, String key) {
        map.containsKey(key);
       Iterable candidates = map.get(key);
        if (candidates != null) {
            Iterator iterator = candidates.iterator();
            while (iterator.hasNext()) {
                Object active = iterator.next();
                if(((DeviceRegionValue)active).matches()) {
                    break;
                }
            }
        }
        if (key == null) {
            return null;

        }
        Iterable candidates2 = map.get(key);
        if (candidates2 != null) {
            // When the set is a LinkedHashSet, as PlayerConfig.addListener and SetAdder create,
            // the earliest-added matching entry is the one returned.
            for (Object item : candidates2) {
                Object candidate = item;
                if(((DeviceRegionValue)candidate).matches()) {
                  return (DeviceRegionValue)candidate;
                }
            }
            return null;
        }
        return null;
    }
}
