package app.feed;

import java.util.Comparator;

/** Zero-usage first, then rank descending. */
public final class TaskIndexComparator<T> implements Comparator {

    public static final TaskIndexComparator instance = new TaskIndexComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        OfflineAwemeItem t1 = (OfflineAwemeItem) o1;
        OfflineAwemeItem t2 = (OfflineAwemeItem) o2;
        // Items with usage count 0 come first. Within each group the higher rank comes first, and
        // equal ranks give 0.
        boolean zero1 = t1.usageCount == 0;
        boolean zero2 = t2.usageCount == 0;
        if (zero1) {
            if (!zero2) {
                return -1;
            }
        } else if (zero2) {
            return 1;
        }
        return t1.rank > t2.rank ? -1 : (t1.rank < t2.rank ? 1 : 0);
    }
}
