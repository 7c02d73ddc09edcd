package app.feed;

/** A flag span in parsed rich text, from its start offset to its end. */
public final class FlagTextItem extends TextBasedPresenter {
    public FlagTextItem(int start, int end) {
        super(start, end);
    }

    @Override
    public String getCardType() {
        return MarkupTagNames.flagTag(MarkupDefaults.DEFAULT);
    }
}
