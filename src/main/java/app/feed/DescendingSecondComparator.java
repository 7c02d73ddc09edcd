package app.feed;

import java.util.Comparator;

/** Orders int pairs by their second value, largest first. */
public final class DescendingSecondComparator
        implements Comparator<int[]> {

    @Override
    public final int compare(int[] object, int[] object2) {
        // Negative when the first pair's second value is larger, so largest comes first.
        return object2[1] - object[1];
    }
}
