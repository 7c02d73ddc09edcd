package app.feed;

/**
 * A container tag of parsed rich text ({@link MarkupTagNames#firstTag}): its children are the nodes
 * between its start and end tags, and its text is theirs.
 */
public final class FirstTextItem extends CompositePresenter {
    public FirstTextItem(int start, int end) {
        super(start, end);
    }

    @Override
    public String getCardType() {
        return MarkupTagNames.firstTag(MarkupDefaults.DEFAULT);
    }
}
