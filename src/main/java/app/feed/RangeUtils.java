package app.feed;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntProgression;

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

    /** from up to until - 1, as Kotlin's `from until until`. */
    public static kotlin.ranges.IntRange until(int from, int until) {
        return kotlin.ranges.RangesKt.until(from, until);
    }

    /** from, from + step, ... down or up to to, inclusive; e.g. (5, 3, -1) gives 5, 4, 3. */
    public static IntProgression stepRange(int from, int to, int step) {
        return IntProgression.Companion.fromClosedRange(from, to, step);
    }
}
