/*
 * Stateless comparator over NotifyRecord objects, shared through one instance, that sorts by
 * notifyTime with the larger time first.
 */
package com.ss.android.ugc.aweme.push.manager;

import app.feed.NotifyRecord;

import java.util.Comparator;

public final class DescendingLongComparator implements Comparator {
    public static final DescendingLongComparator INSTANCE = new DescendingLongComparator();

    // Orders records newest first.
    @Override
    public final int compare(Object obj, Object obj2) {
        NotifyRecord recentRecord = (NotifyRecord) obj;
        // The arguments are swapped: times 5 and 9 give Long.compare(9, 5) = 1, so the record at 9
        // sorts ahead of the one at 5.
        return Long.compare(((NotifyRecord) obj2).notifyTime, recentRecord.notifyTime);
    }
}
