package app.feed;

/**
 * A container tag of parsed rich text ({@link MarkupTagNames#detailTag}): its children are the nodes
 * between its start and end tags, and its text is theirs.
 */
public final class DetailTextItem extends CompositePresenter {
    public DetailTextItem(int start, int end) {
        super(start, end);
    }

    @Override
    public String getCardType() {
        return MarkupTagNames.detailTag(MarkupDefaults.DEFAULT);
    }
}
