package app.feed;

import java.util.Comparator;

/** Zero-usage first, tie-break by download time descending. */
public final class ZeroFirstComparator<T> implements Comparator {

    public static final ZeroFirstComparator instance = new ZeroFirstComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        OfflineAwemeItem t1 = (OfflineAwemeItem) o1;
        OfflineAwemeItem t2 = (OfflineAwemeItem) o2;
        // Items with usage count 0 precede all others. Within each group the later download time
        // comes first, and ties give 0.
        boolean zero1 = t1.usageCount == 0;
        boolean zero2 = t2.usageCount == 0;
        if (zero1) {
            if (!zero2) {
                return -1;
            }
        } else if (zero2) {
            return 1;
        }
        return t1.downloadTime > t2.downloadTime ? -1 : (t1.downloadTime < t2.downloadTime ? 1 : 0);
    }
}
