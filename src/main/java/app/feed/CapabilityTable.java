/*
 * Keeps capability-to-map entries in two maps selected by an int scope: VENDOR picks vendorMap,
 * and any other value, PLATFORM included, picks platformMap. get and put cast to the caller's map
 * type without a check, so a wrong type parameter fails only where the result is used.
 */
package app.feed;

import android.ss.com.vboost.CapabilityType;

import java.util.HashMap;
import java.util.Map;

public class CapabilityTable {
    public Map<CapabilityType, Object> vendorMap;
    public Map<CapabilityType, Object> platformMap;

    public CapabilityTable() {
        vendorMap = new HashMap<>();
        platformMap = new HashMap<>();
    }

    /**
     * Returns null for a key never put under that scope.
     */
    public final <T extends Map> T get(int scope, CapabilityType key) {
        if (PlatformScope.VENDOR == scope) {
            return (T) vendorMap.get(key);
        } else {
            return (T) platformMap.get(key);
        }
    }

    public final <T extends Map> void put(int scope, CapabilityType key, T value) {
        if (PlatformScope.VENDOR == scope) {
            vendorMap.put(key, value);
        } else {
            platformMap.put(key, value);
        }
    }
}
