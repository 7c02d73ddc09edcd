package app.feed;

/**
 * Ordinal lookup table for switches over {@link ContactSource}.
 */
public final class SourceTypeMap {
    /**
     * Unlisted platforms keep 0; only CONTACT and FACEBOOK get case keys.
     */
    public static final int[] PLATFORM_SWITCH_MAP = new int[ContactSource.values().length];

    static {
        PLATFORM_SWITCH_MAP[ContactSource.CONTACT.ordinal()] = 1;
        PLATFORM_SWITCH_MAP[ContactSource.FACEBOOK.ordinal()] = 2;
    }
}
