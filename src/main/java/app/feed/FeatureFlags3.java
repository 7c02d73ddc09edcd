package app.feed;

public final class FeatureFlags3 {
    public static boolean enabled = true;
    /**
     * Boxed. DrawableInvalidator unboxes it, so it must never be set to null.
     */
    public static Boolean enabledFlag = Boolean.FALSE;
    public static int threshold = 50;
    public static int level = 2;
    public static boolean debugMode = false;
    public static boolean strictMode = false;
    public static boolean verbose = false;
}
