package app.feed;

/**
 * Ordinal lookup table for switches over {@link FriendPlatform}.
 */
public final class SourceTypeMap {
    /**
     * Unlisted platforms keep 0; only CONTACT and FACEBOOK get case keys.
     */
    public static final int[] PLATFORM_SWITCH_MAP = new int[FriendPlatform.values().length];

    static {
        PLATFORM_SWITCH_MAP[FriendPlatform.CONTACT.ordinal()] = 1;
        PLATFORM_SWITCH_MAP[FriendPlatform.FACEBOOK.ordinal()] = 2;
    }
}
