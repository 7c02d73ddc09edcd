/*
 * Container element whose card type is the default markup set's span tag name.
 */
package app.feed;

public final class SpanElement extends ContainerElement {
    public SpanElement(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final String getCardType() {
        return MarkupDefaults.DEFAULT.getSpanTag();
    }
}
