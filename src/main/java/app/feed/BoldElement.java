/*
 * Bold markup node with no extras; its card type is the bold tag name taken from the default
 * markup set.
 */
package app.feed;

import java.util.List;

public final class BoldElement extends MarkupTextNode {
    public BoldElement(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final List<Object> getExtras() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getCardType() {
        return MarkupTagNames.boldTag(MarkupDefaults.DEFAULT);
    }
}
