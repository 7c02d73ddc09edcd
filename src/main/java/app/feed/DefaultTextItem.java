package app.feed;

/** A line break in parsed rich text: it takes one offset unit. */
public final class DefaultTextItem extends MetadataCard<TextExtraRange> {
    public DefaultTextItem(int start, int end) {
        super(start, end);
    }

    @Override
    public String getCardType() {
        return MarkupTagNames.lineBreakTag(MarkupDefaults.DEFAULT);
    }

    @Override
    public String getText() {
        return "\n";
    }
}
