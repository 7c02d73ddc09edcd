/*
 * Shared raw comparator that orders ListItems by descending priority; ItemList sorts with
 * INSTANCE.
 */
package app.feed;

import java.util.Comparator;

public final class ItemComparator<T> implements Comparator {
    public static final ItemComparator INSTANCE = new ItemComparator<>();

    // Sorts by descending priority.
    @Override
    public final int compare(Object a, Object b) {
        ListItem first = (ListItem) a;
        // b minus a: for a of priority 5 and b of priority 2 the result is -3, so a sorts first.
        return ((ListItem) b).priority - first.priority;
    }
}
