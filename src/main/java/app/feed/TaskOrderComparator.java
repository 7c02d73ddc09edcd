/*
 * Orders offline items for selection: non-null items before null, lower usage count first, then
 * fully cached items, then finished items, then earlier download time.
 */
package app.feed;

import java.util.Comparator;

/** Rank: usage → fully cached → finished → download time. */
public final class TaskOrderComparator<T> implements Comparator {

    public static final TaskOrderComparator instance = new TaskOrderComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        OfflineAwemeItem t1 = (OfflineAwemeItem) o1;
        OfflineAwemeItem t2 = (OfflineAwemeItem) o2;
        // A null second argument is checked first, so comparing two nulls returns -1.
        if (t2 == null) {
            return -1;
        }
        if (t1 == null) {
            return 1;
        }
        if (t1.usageCount < t2.usageCount) {
            return -1;
        }
        if (t1.usageCount > t2.usageCount) {
            return 1;
        }

        boolean cached1 = OfflineModeHelper.isFullyCached(t1);
        boolean cached2 = OfflineModeHelper.isFullyCached(t2);
        if (cached1) {
            if (!cached2) {
                return -1;
            }
        } else if (cached2) {
            return 1;
        }

        if (t1.isFinished && !t2.isFinished) {
            return -1;
        }
        // Reached when both items or neither are finished; when only t2 is finished, the 1 below
        // puts t2 first.
        if (t1.isFinished || !t2.isFinished) {
            return t1.downloadTime < t2.downloadTime ? -1 : (t1.downloadTime > t2.downloadTime ? 1 : 0);
        }
        return 1;
    }
}
