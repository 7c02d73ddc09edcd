package app.feed;

/** An icon span in parsed rich text, from its start offset to its end. */
public final class IconTextItem extends TextBasedPresenter {
    public IconTextItem(int start, int end) {
        super(start, end);
    }

    @Override
    public String getCardType() {
        return MarkupTagNames.iconTag(MarkupDefaults.DEFAULT);
    }
}
