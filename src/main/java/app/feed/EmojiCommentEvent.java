package app.feed;

/** The emoji icon of the comment bar was clicked; isSelected tells whether it was selected. */
public final class EmojiCommentEvent extends ClickCommentIconBaseEvent {
    public EmojiCommentEvent(boolean isSelected) {
        super(isSelected);
    }
}
