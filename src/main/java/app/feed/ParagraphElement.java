/*
 * Container element whose card type is the default markup set's paragraph tag name.
 */
package app.feed;

public final class ParagraphElement extends ContainerElement {
    public ParagraphElement(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final String getCardType() {
        return MarkupDefaults.DEFAULT.getParagraphTag();
    }
}
