package app.feed;

/** A detail span in parsed rich text, from its start offset to its end. */
public final class DetailTextItem extends MetadataCard<TextExtraRange> {
    public DetailTextItem(int start, int end) {
        super(start, end);
    }

    @Override
    public String getCardType() {
        return "detail";
    }

    @Override
    public String getText() {
        return this.title;
    }
}
