/*
 * Orders offline items with nulls last, lower usage count first and, at equal usage, earlier
 * download time first. Example: usage 1 at time 300 precedes usage 2 at time 100.
 */
package app.feed;

import java.util.Comparator;

/** Less used and older first. */
public final class TaskPriorityComparator<T> implements Comparator {

    public static final TaskPriorityComparator instance = new TaskPriorityComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        OfflineAwemeItem t1 = (OfflineAwemeItem) o1;
        OfflineAwemeItem t2 = (OfflineAwemeItem) o2;
        if (t2 == null) {
            return -1;
        }
        if (t1 == null) {
            return 1;
        }
        if (t1.usageCount == t2.usageCount) {
            return t1.downloadTime == t2.downloadTime ? 0 : (t1.downloadTime < t2.downloadTime ? -1 : 1);
        }
        return t1.usageCount < t2.usageCount ? -1 : 1;
    }
}
