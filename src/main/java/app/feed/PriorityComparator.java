/*
 * Orders Task objects by ascending priority, taking the difference of the two priorities.
 */
package app.feed;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object lhs, Object rhs) {
        return ((Task) lhs).priority - ((Task) rhs).priority;
    }
}
