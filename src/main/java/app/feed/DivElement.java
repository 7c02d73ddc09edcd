/*
 * Container element whose card type is the default markup set's div tag name.
 */
package app.feed;

public final class DivElement extends ContainerElement {
    public DivElement(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final String getCardType() {
        return MarkupDefaults.DEFAULT.getDivTag();
    }
}
