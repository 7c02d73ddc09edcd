package app.feed;

public final class GlobalFlags {
    public static boolean isEnabled;

    public static String currentValue;

    public static Boolean cachedFlagCopy;

    /**
     * The chained assignment sets cachedFlagCopy to FALSE first, then cachedFlag to the same value.
     */
    public static Boolean cachedFlag = cachedFlagCopy = Boolean.FALSE;

}
