package app.feed;

/**
 * A container tag of parsed rich text ({@link MarkupTagNames#infoTag}): its children are the nodes
 * between its start and end tags, and its text is theirs.
 */
public final class InfoTextItem extends CompositePresenter {
    public InfoTextItem(int start, int end) {
        super(start, end);
    }

    @Override
    public String getCardType() {
        return MarkupTagNames.infoTag(MarkupDefaults.DEFAULT);
    }
}
