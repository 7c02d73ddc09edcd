/*
 * Container element whose card type is the default markup set's list-item tag name.
 */
package app.feed;

public final class ListItemElement extends ContainerElement {
    public ListItemElement(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final String getCardType() {
        return MarkupDefaults.DEFAULT.getListItemTag();
    }
}
