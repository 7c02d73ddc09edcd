package app.feed;

/**
 * Advertising settings kept for when the advertiser cannot take an interval itself.
 */
public final class AdvDefaults {
    /** The fallback mode BwdlManager sets in place of the interval (0, 1 or 2). */
    public static int intervalMode;

    private AdvDefaults() {
    }
}
