package app.feed;

/** The quick comment button with id byo was clicked; isSelected tells whether it was selected. */
public final class ByoCommentSource extends ClickCommentIconBaseEvent {
    public ByoCommentSource(boolean isSelected) {
        super(isSelected);
    }
}
