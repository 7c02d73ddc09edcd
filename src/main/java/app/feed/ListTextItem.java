package app.feed;

/** A list span in parsed rich text, from its start offset to its end. */
public final class ListTextItem extends TextBasedPresenter {
    public ListTextItem(int start, int end) {
        super(start, end);
    }

    @Override
    public String getCardType() {
        return MarkupTagNames.listTag(MarkupDefaults.DEFAULT);
    }
}
