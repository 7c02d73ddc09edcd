/*
 * Text node whose card type is the default markup set's emphasis tag name.
 */
package app.feed;

public final class EmphasisElement extends MarkupTextNode {
    public EmphasisElement(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final String getCardType() {
        return MarkupDefaults.DEFAULT.getEmphasisTag();
    }
}
