/*
 * Compares PublishBehaviorModel items by timeStamp, first argument against second, via
 * ComparatorFactory.compare; elements of any other type throw ClassCastException.
 */
package app.feed;

import com.ss.android.ugc.aweme.runtime.behavior.strategy.publish.PublishBehaviorModel;

import java.util.Comparator;

public final class PublishTimeAscComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparatorFactory.compare(Long.valueOf(((PublishBehaviorModel) first).timeStamp), Long.valueOf(((PublishBehaviorModel) second).timeStamp));
    }
}
