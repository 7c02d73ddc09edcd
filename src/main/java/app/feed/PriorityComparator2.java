package app.feed;

import java.util.Comparator;

public final class PriorityComparator2<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Compares ActivityTask2 instances by their time field. Any other argument type throws
        // ClassCastException.
        ActivityTask2 activityTask2 = (ActivityTask2) obj;
        ActivityTask2 activityTask22 = (ActivityTask2) obj2;
        int i = activityTask2.time;
        return ComparatorFactory.compare(Integer.valueOf(i), Integer.valueOf(activityTask22.time));
    }
}
