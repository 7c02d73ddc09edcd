package app.feed;

public final class GlobalFlags {
    public static boolean isEnabled;

    public static String currentValue;

    public static Boolean secondaryFlag;

    /**
     * The chained assignment sets secondaryFlag to FALSE first, then cachedFlag to the same value.
     */
    public static Boolean cachedFlag = secondaryFlag = Boolean.FALSE;

}
