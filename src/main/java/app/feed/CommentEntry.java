package app.feed;

/** Where the comment panel was opened from. */
public enum CommentEntry {
    DETAIL
}
