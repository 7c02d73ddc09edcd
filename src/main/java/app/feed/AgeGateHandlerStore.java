/*
 * Process-wide map from each gate type to its handler; a later put for a type replaces the earlier
 * one.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AgeGateHandlerStore {
    public static final Map<AgeGateType, AgeGateHandler> hosts = new LinkedHashMap<>();
}
