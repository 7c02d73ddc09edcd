/*
 * Compares PublishBehaviorModel.timeStamp like PublishTimeAscComparator but with the arguments
 * swapped, which reverses the resulting order.
 */
package app.feed;

import com.ss.android.ugc.aweme.runtime.behavior.strategy.publish.PublishBehaviorModel;

import java.util.Comparator;

public final class PublishTimeDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparatorFactory.compare(Long.valueOf(((PublishBehaviorModel) second).timeStamp), Long.valueOf(((PublishBehaviorModel) first).timeStamp));
    }
}
