package app.feed;

/** A code span in parsed rich text, from its start offset to its end. */
public final class CodeTextItem extends TextBasedPresenter {
    public CodeTextItem(int start, int end) {
        super(start, end);
    }

    @Override
    public String getCardType() {
        return MarkupTagNames.codeTag(MarkupDefaults.DEFAULT);
    }
}
