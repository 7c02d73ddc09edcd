package app.feed;

/**
 * A container tag of parsed rich text ({@link MarkupTagNames#secondTag}): its children are the nodes
 * between its start and end tags, and its text is theirs.
 */
public final class SecondTextItem extends CompositePresenter {
    public SecondTextItem(int start, int end) {
        super(start, end);
    }

    @Override
    public String getCardType() {
        return MarkupTagNames.secondTag(MarkupDefaults.DEFAULT);
    }
}
