/*
 * Shared static map holding one listener per gate type; putting again for a type replaces the
 * listener.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AgeGateResultStore {
    public static final Map<AgeGateType, AgeGateListener> handlers = new LinkedHashMap<>();
}
