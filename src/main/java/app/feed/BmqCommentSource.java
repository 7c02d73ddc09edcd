package app.feed;

/** The quick comment button with id bmq was clicked; isSelected tells whether it was selected. */
public final class BmqCommentSource extends ClickCommentIconBaseEvent {
    public BmqCommentSource(boolean isSelected) {
        super(isSelected);
    }
}
