/*
 * Reorders a container's item list when given an item: it finds the first item in the list with
 * the same priority and swaps the two positions.
 */
package app.feed;

import java.util.Collections;
import java.util.Iterator;

public final class ItemSwapper implements ItemCallback {
    public GestureContainerImpl container;

    public ItemSwapper(GestureContainerImpl gestureContainerImpl) {
        this.container = gestureContainerImpl;
    }

    // Swaps the item with the first item of the same priority.
    @Override
    public final void accept(ListItem it) {
        ItemList itemList = this.container.items;
        int indexOf = itemList.items.indexOf(it);
        if (indexOf < 0) {
            // An item that is not in the list is ignored.
            return;
        }
        // Scanning starts at the front, so the match is the earliest item of equal priority, which
        // may be the item itself.
        Iterator<ListItem> it2 = itemList.items.iterator();
        Object obj = null;
        while (it2.hasNext()) {
            Object next = it2.next();
            if (((ListItem) next).priority == it.priority) {
                obj = next;
                break;
            }
        }
        ListItem listItem = (ListItem) obj;
        if (listItem == null) {
            return;
        }
        int indexOf2 = itemList.items.indexOf(listItem);
        // Nothing changes when the item is already the first of its priority. Example: priorities
        // [9, 5a, 5b, 1] and accept(5b): 5a at index 1 is the match, the swap gives [9, 5b, 5a,
        // 1], and the descending order holds.
        if (indexOf2 < 0 || indexOf == indexOf2) {
            return;
        }
        Collections.swap(itemList.items, indexOf, indexOf2);
    }
}
