/*
 * Container element at positions 0, 0 whose card type is the given string and whose own text is
 * always empty.
 */
package app.feed;

public final class TextElement extends ContainerElement implements NestedGroupMarker {
    public String value;

    public TextElement(String str, byte b) {
        super(0, 0);
        this.value = str;
    }

    @Override
    public final String getText() {
        return "";
    }

    @Override
    public final String getCardType() {
        return this.value;
    }
}
