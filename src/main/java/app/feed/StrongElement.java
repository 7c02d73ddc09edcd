/*
 * Text node whose card type is the default markup set's strong tag name.
 */
package app.feed;

public final class StrongElement extends MarkupTextNode {
    public StrongElement(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final String getCardType() {
        return MarkupDefaults.DEFAULT.getStrongTag();
    }
}
