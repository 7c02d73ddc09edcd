package app.feed;

/** A bold span in parsed rich text, from its start offset to its end. */
public final class BoldTextItem extends TextBasedPresenter {
    public BoldTextItem(int start, int end) {
        super(start, end);
    }

    @Override
    public String getCardType() {
        return MarkupTagNames.boldTag(MarkupDefaults.DEFAULT);
    }
}
