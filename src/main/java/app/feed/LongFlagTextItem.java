package app.feed;

/** A long flag span in parsed rich text, from its start offset to its end. */
public final class LongFlagTextItem extends TextBasedPresenter {
    public LongFlagTextItem(int start, int end) {
        super(start, end);
    }

    @Override
    public String getCardType() {
        return MarkupTagNames.longFlagTag(MarkupDefaults.DEFAULT);
    }
}
