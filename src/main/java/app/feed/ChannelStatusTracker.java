/*
 * Combines per-channel integer values into one status, where 2 outranks 1 and 1 outranks 0, and
 * forces 2 whenever the current activity is one that SparkPageChecker accepts. The constructor
 * computes the first status while the map is still empty, so it starts at 2 or 0.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ChannelStatusTracker {
    public final ChannelStatusListener listener;
    public final Map<String, Integer> channelCounts;
    public int status;

    public ChannelStatusTracker(ChannelStatusListener statusListener) {
        this.listener = statusListener;
        this.channelCounts = new LinkedHashMap<>();
        this.status = 2;
        this.status = currentStatus();
    }

    public final int currentStatus() {
        if (ActivityTracker.INSTANCE.getCurrentActivity() != null && SparkPageChecker.isInSparkPage(ActivityTracker.INSTANCE.getCurrentActivity())) {
            return 2;
        }
        Map<String, Integer> map = this.channelCounts;
        if (map.containsValue(2)) {
            return 2;
        }
        // Example: values {a=1, b=0} give 1, {a=1, b=2} give 2, and an empty map gives 0.
        return map.containsValue(1) ? 1 : 0;
    }
}
