/*
 * Shared static map of hosts keyed by gate type, with a lookup helper.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AgeGateHostStore {
    public static final Map<AgeGateType, AgeGateHost> controllers = new LinkedHashMap<>();

    /**
     * Returns null when no host is registered for the type.
     */
    public static AgeGateHost get(AgeGateType ageGateType) {
        return controllers.get(ageGateType);
    }
}
