package app.feed;

import java.util.Comparator;

/** Orders int pairs by their first value, largest first. */
public final class DescendingFirstComparator
        implements Comparator<int[]> {

    @Override
    public final int compare(int[] object, int[] object2) {
        // Negative when the first pair's value is larger, e.g. 5 against 3 gives -2.
        return object2[0] - object[0];
    }
}
