package app.feed;

import java.util.Comparator;

/** Orders waiting preload jobs by the time they were added, the earliest first. */
public final class PrepareJobComparator implements Comparator<DataLoadJob<?, ?>> {
    @Override
    public int compare(DataLoadJob<?, ?> a, DataLoadJob<?, ?> b) {
        return Long.compare(a.addTime, b.addTime);
    }
}
