/*
 * Orders offline items by descending rank. Both arguments are cast to OfflineAwemeItem, so a null
 * or any other type throws.
 */
package app.feed;

import java.util.Comparator;

/** By rank descending. */
public final class TaskScoreComparator<T> implements Comparator {

    public static final TaskScoreComparator instance = new TaskScoreComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        OfflineAwemeItem t1 = (OfflineAwemeItem) o1;
        OfflineAwemeItem t2 = (OfflineAwemeItem) o2;
        // Higher rank first; equal ranks return 0.
        return t1.rank > t2.rank ? -1 : (t1.rank < t2.rank ? 1 : 0);
    }
}
