/*
 * Holds the container's items in an ArrayList together with the descending-priority comparator
 * used to sort it; itemsView refers to that same list object, not to a copy.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ItemList {
    public final List<ListItem> items;
    public final List<ListItem> itemsView;
    public final Comparator<ListItem> comparator;

    public ItemList() {
        this.items = new ArrayList<>();
        this.itemsView = this.items;
        this.comparator = ItemComparator.INSTANCE;
    }
}
