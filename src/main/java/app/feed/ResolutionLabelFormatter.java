/*
 * Joins the pair's two Integers with "*"; a null element throws when unboxed.
 */
package app.feed;

import kotlin.Pair;

public final class ResolutionLabelFormatter {
    public static final String formatSize(Pair<Integer, Integer> pair) {
        return pair.getFirst().intValue() + "*" + pair.getSecond().intValue();
    }
}
