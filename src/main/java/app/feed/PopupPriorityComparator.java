/*
 * Orders PopupItems by ascending config priority, so TOP (1) comes before NORMAL (3), since 0 - 2
 * = -2.
 */
package app.feed;

import java.util.Comparator;

public final class PopupPriorityComparator<T> implements Comparator
{
    public static final PopupPriorityComparator INSTANCE;
    
    static {
        INSTANCE = new PopupPriorityComparator();
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        // Arguments that are not PopupItems fail the cast.
        return (((PopupItem)o).config.priority - 1) - (((PopupItem)o2).config.priority - 1);
    }
}
