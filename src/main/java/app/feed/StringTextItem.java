package app.feed;

/**
 * Placeholder for a markup tag the rich text parser does not support: it keeps the tag's name,
 * shows no text and takes no offset units.
 */
public final class StringTextItem extends MetadataCard<TextExtraRange> {
    public final String name;

    public StringTextItem(String name) {
        super(0, 0);
        this.name = name;
    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public String getCardType() {
        return "unknown";
    }
}
