package app.feed;

/**
 * Ranks camera2 hardware levels so they can be compared: INFO_SUPPORTED_HARDWARE_LEVEL values
 * (0 LIMITED, 1 FULL, 2 LEGACY, 3 LEVEL_3, 4 EXTERNAL) index deviceLevels, which orders them
 * LEGACY 0 < EXTERNAL 1 < LIMITED 2 < FULL 3 < LEVEL_3 4.
 */
public final class HardwareLevelMap {
    public static final int[] deviceLevels = {2, 3, 0, 4, 1};

    private HardwareLevelMap() {
    }
}
