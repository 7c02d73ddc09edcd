/*
 * Three pass levels with int codes 0 to 2, plus MAP, built once when the class loads, for looking
 * up a level by its code.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public enum AgeGatePassLevel {
    PASS(0),
    US_FTC(1),
    EU_EEA(2);
    
    public static final RegionCompanion Companion = new RegionCompanion((byte) 0);
    // Levels keyed by their code
    public static final Map<Integer, AgeGatePassLevel> MAP;
    public final int code;

    static {
        AgeGatePassLevel[] values = values();
        int capacity = CapacityMath.capacity(values.length);
        // Initial capacity never falls below 16, whatever CapacityMath returns for three levels.
        LinkedHashMap<Integer, AgeGatePassLevel> linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // Fills the map in declaration order; looking up 2 gives EU_EEA, while a code with no
        // level, such as 7, gives null.
        for (AgeGatePassLevel level : values) {
            linkedHashMap.put(Integer.valueOf(level.code), level);
        }
        MAP = linkedHashMap;
    }

    private AgeGatePassLevel(int code) {
        this.code = code;
    }
}
