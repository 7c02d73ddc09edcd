/*
 * Shared mutable statics: a string-keyed map of long durations and three millisecond thresholds
 * (20, 50, 100).
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

public final class MediaTimingConfig {

    public static Map<String, Long> durationUsMap = new HashMap<String, Long>();

    public static long SmallDurationMsThreshold = 50;

    public static long SmallestDurationMsThreshold = 20;

    public static long LargestDurationMsThreshold = 100;
}
