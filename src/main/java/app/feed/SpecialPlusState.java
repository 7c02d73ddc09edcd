package app.feed;

/**
 * Whether the special-plus promotion runs: the popup for new users is switched by
 * "lite_enable_special_plus", the anchor promotion for old users by the promotion's configuration.
 */
public final class SpecialPlusState {
    /** Set once the promotion's configuration has been read. */
    public static volatile boolean initialized;

    private SpecialPlusState() {
    }

    public static boolean isNewUserEnabled() {
        return LayeredConfigManager.getBoolean(true, "lite_enable_special_plus", false);
    }

    public static boolean isOldUserEnabled() {
        return SpecialPlusSettings.oldUserEnabled;
    }

    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }
}
