/*
 * Compares two DataLoadJob instances by addTime through ComparatorFactory.compare. Any other
 * object type fails the cast with ClassCastException.
 */
package app.feed;

import java.util.Comparator;

public final class JobTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Long firstAddTime = Long.valueOf(((DataLoadJob) first).addTime);
        return ComparatorFactory.compare(firstAddTime, Long.valueOf(((DataLoadJob) second).addTime));
    }
}
