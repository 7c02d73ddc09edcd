/*
 * Compares PublishBehaviorAnalyzer items by start time through ComparatorFactory.compare; because
 * of the casts, any other element type throws ClassCastException.
 */
package app.feed;

import java.util.Comparator;

public final class PublishBaseTimeAscComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparatorFactory.compare(Long.valueOf(((PublishBehaviorAnalyzer) first).getStartTime()), Long.valueOf(((PublishBehaviorAnalyzer) second).getStartTime()));
    }
}
