/*
 * Formats an Integer pair as "first*second", e.g. (1080, 1920) gives "1080*1920".
 */
package app.feed;

import kotlin.Pair;

public final class ResolutionFormatter {

    public static String formatSize(Pair<Integer, Integer> pair) {
        return pair.getFirst().intValue() + "*" + pair.getSecond().intValue();
    }
}
