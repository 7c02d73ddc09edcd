package app.feed;

/**
 * Config level of the ANR optimisation; at 5 or above the native hooks are switched off first.
 */
public final class AnrProcessLevel {
    private AnrProcessLevel() {
    }

    public static int level() {
        return LayeredConfigManager.getInt(false, "anr_opt_exp", 0);
    }
}
