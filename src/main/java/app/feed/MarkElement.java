/*
 * Text node whose card type is the default markup set's mark tag name.
 */
package app.feed;

public final class MarkElement extends MarkupTextNode {
    public MarkElement(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final String getCardType() {
        return MarkupDefaults.DEFAULT.getMarkTag();
    }
}
