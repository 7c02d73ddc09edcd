package app.feed;

/**
 * A container tag of parsed rich text ({@link MarkupTagNames#titleTag}): its children are the nodes
 * between its start and end tags, and its text is theirs.
 */
public final class TitleTextItem extends CompositePresenter {
    public TitleTextItem(int start, int end) {
        super(start, end);
    }

    @Override
    public String getCardType() {
        return MarkupTagNames.titleTag(MarkupDefaults.DEFAULT);
    }
}
