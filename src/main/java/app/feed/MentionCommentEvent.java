package app.feed;

/** The mention (@) icon of the comment bar was clicked; isSelected tells whether it was selected. */
public final class MentionCommentEvent extends ClickCommentIconBaseEvent {
    public MentionCommentEvent(boolean isSelected) {
        super(isSelected);
    }
}
