package app.feed;

import java.util.ArrayList;
import java.util.List;

/** Integer ranges. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** from, from + 1, ... up to until - 1. */
    public static List<Integer> range(int from, int until) {
        List<Integer> list = new ArrayList<>(Math.max(0, until - from));
        for (int i = from; i < until; i++) {
            list.add(i);
        }
        return list;
    }
}
