package app.feed;

/**
 * Text node whose card type is the underline tag from MarkupDefaults.
 */
public final class UnderlineElement extends MarkupTextNode {
    public UnderlineElement(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final String getCardType() {
        return MarkupDefaults.DEFAULT.getUnderlineTag();
    }
}
