package app.feed;

import java.util.Comparator;

/**
 * Orders recommended users for RelationInviteStore.sortByPriority: users of one group stay
 * together, groups in the order of their keys, users without a group last. The sort is stable, so
 * users keep their order inside a group.
 */
public final class RecUserComparator implements Comparator<RecUserItem> {
    public static final RecUserComparator instance = new RecUserComparator();

    private RecUserComparator() {
    }

    @Override
    public int compare(RecUserItem a, RecUserItem b) {
        String ka = a == null ? null : a.groupKey;
        String kb = b == null ? null : b.groupKey;
        if (ka == null) {
            return kb == null ? 0 : 1;
        }
        if (kb == null) {
            return -1;
        }
        return ka.compareTo(kb);
    }
}
