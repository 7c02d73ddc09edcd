/*
 * Sorts Map.Entry objects whose values are LogEntry in ascending startTime order.
 */
package app.feed;

import java.util.Comparator;
import java.util.Map;

public final class TimestampOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The long difference becomes -1, 0 or 1 rather than being cast to int, keeping its sign
        // for large gaps; 3000 - 1000 gives 1.
        long j = ((LogEntry) ((Map.Entry) obj).getValue()).startTime - ((LogEntry) ((Map.Entry) obj2).getValue()).startTime;
        if (j > 0) {
            return 1;
        }
        return j < 0 ? -1 : 0;
    }
}
