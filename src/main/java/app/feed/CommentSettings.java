package app.feed;

/**
 * Values of a user's commentSetting and an item's itemCommentSetting, as CommentPermissionChecker
 * reads them.
 */
public final class CommentSettings {
    /** Nobody may comment. */
    public static final int CLOSED = 3;

    private CommentSettings() {
    }
}
