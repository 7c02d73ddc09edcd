/*
 * Integer constants for the three feed caching modes, numbered 1 to 3.
 */
package app.feed;

/**
 * Feed cache mode constants (NOT_CACHING / CACHING_ALL / CACHING_ADS)
 */
public final class CachingMode {
    public static final int NOT_CACHING = 1;
    public static final int CACHING_ALL = 2;
    public static final int CACHING_ADS = 3;

    public static final int[] modeValues = {NOT_CACHING, CACHING_ALL, CACHING_ADS};

    public static int[] values() {
        // Hands out a copy, so changing the result leaves modeValues untouched.
        return (int[]) modeValues.clone();
    }

    protected CachingMode() {
    }
}
