package app.feed;

/** Where the comment panel was opened from: the source the panel's arguments carry. */
public final class CommentEntry extends CommentSource {
    /** The detail page opening the panel on its own, at the comment its arguments name. */
    public static final CommentEntry DETAIL = new CommentEntry("detail");

    public CommentEntry(String id) {
        super(id);
    }
}
