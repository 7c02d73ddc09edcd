package app.feed;

import java.util.Comparator;

public final class ActivityTaskTimeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Compares TouchPointActivityTask instances by their time field. Any other argument type throws
        // ClassCastException.
        TouchPointActivityTask activityTask2 = (TouchPointActivityTask) obj;
        TouchPointActivityTask activityTask22 = (TouchPointActivityTask) obj2;
        int i = activityTask2.time;
        return ComparatorFactory.compare(Integer.valueOf(i), Integer.valueOf(activityTask22.time));
    }
}
