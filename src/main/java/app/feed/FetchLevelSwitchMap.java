/*
 * Maps each FetchLevel ordinal to a case number from 1 to 3 for switch statements.
 */
package app.feed;

public final class FetchLevelSwitchMap {
    public static final int[] SWITCH_MAP = new int[FetchLevel.values().length];

    static {
        // Each try catches NoSuchFieldError, so a missing constant leaves its slot at 0.
        try {
            SWITCH_MAP[FetchLevel.FULL_FETCH.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SWITCH_MAP[FetchLevel.DISK_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            SWITCH_MAP[FetchLevel.BITMAP_MEMORY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
