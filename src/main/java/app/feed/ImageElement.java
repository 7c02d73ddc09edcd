/*
 * Container element whose card type is the default markup set's image tag name.
 */
package app.feed;

public final class ImageElement extends ContainerElement {
    public ImageElement(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final String getCardType() {
        return MarkupDefaults.DEFAULT.getImageTag();
    }
}
