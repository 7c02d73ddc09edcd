package app.feed;

/**
 * Whether profile covers load into the "profile_fresco_cache" image cache instead of the default one.
 */
public final class FrescoCacheFlag {
    private FrescoCacheFlag() {
    }

    public static boolean isEnabled() {
        return ABTestManager.getInt(true, "profile_fresco_cache", 0) > 0;
    }
}
