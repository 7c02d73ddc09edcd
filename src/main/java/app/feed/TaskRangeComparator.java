/*
 * Orders offline items by ascending transmission count, then by later download time first.
 */
package app.feed;

import java.util.Comparator;

/** By transmission count, tie-break by download time descending. */
public final class TaskRangeComparator<T> implements Comparator {

    public static final TaskRangeComparator instance = new TaskRangeComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        OfflineAwemeItem t1 = (OfflineAwemeItem) o1;
        OfflineAwemeItem t2 = (OfflineAwemeItem) o2;
        if (t1.transmissionCount < t2.transmissionCount) {
            return -1;
        }
        // Reached with t1's count at least t2's, and an earlier t1 download also returns 1.
        // Example: with equal counts and times 100 and 200, t2 comes first.
        if (t1.transmissionCount > t2.transmissionCount || t1.downloadTime < t2.downloadTime) {
            return 1;
        }
        return t1.downloadTime > t2.downloadTime ? -1 : 0;
    }
}
