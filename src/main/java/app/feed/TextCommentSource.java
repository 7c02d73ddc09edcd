package app.feed;

/** The quick comment text button was clicked; isSelected tells whether it was selected. */
public final class TextCommentSource extends ClickCommentIconBaseEvent {
    public TextCommentSource(boolean isSelected) {
        super(isSelected);
    }
}
