package app.feed;

/**
 * A plain run of description text. displayText is what is shown; start and end are its offsets in
 * the source text (a text made in code starts at 0).
 */
public final class CharSequenceTextItem extends MetadataCard<TextExtraRange> {
    public final String displayText;

    public CharSequenceTextItem(int start, int end, CharSequence text) {
        super(start, end);
        this.displayText = text == null ? "" : text.toString();
    }

    public CharSequenceTextItem(CharSequence text) {
        this(0, text == null ? 0 : text.length(), text);
    }

    @Override
    public String getText() {
        return displayText;
    }

    @Override
    public String getCardType() {
        return "text";
    }
}
