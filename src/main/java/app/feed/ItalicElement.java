/*
 * Text node whose card type is the default markup set's italic tag name.
 */
package app.feed;

public final class ItalicElement extends MarkupTextNode {
    public ItalicElement(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final String getCardType() {
        return MarkupDefaults.DEFAULT.getItalicTag();
    }
}
