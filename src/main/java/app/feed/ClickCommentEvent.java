package app.feed;

/** The comment icon was clicked; isSelected tells whether the icon was in its selected state. */
public final class ClickCommentEvent extends ClickCommentIconBaseEvent {
    public ClickCommentEvent(boolean isSelected) {
        super(isSelected);
    }
}
