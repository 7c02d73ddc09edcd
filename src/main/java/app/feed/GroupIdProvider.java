package app.feed;

/**
 * The ids of the item last played, kept for the creation events that follow: its group id,
 * request id and entry point, and the previous group id and where it came from.
 */
public final class GroupIdProvider {
    public static String groupId;
    /** The aweme id of the item last played (the same id as groupId for a video). */
    public static String awemeId;
    public static String requestId;
    public static String enterFrom;
    public static String lastGroupId;
    public static String lastGidFrom;

    private GroupIdProvider() {
    }

    /** The current group id; "" when none was stored. */
    public static String getGroupId() {
        return groupId != null ? groupId : "";
    }
}
