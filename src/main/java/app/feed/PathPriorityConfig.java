/*
 * Maps request paths to integer priorities and reads one remote switch for the paging count
 * strategy.
 */
package app.feed;

import java.util.Map;

import kotlin.Pair;

public final class PathPriorityConfig {
    public static final Map<String, Integer> priorities;

    static {
        // The comment list gets 20, and the music and challenge aweme paths share 21.
        Pair[] pairs = new Pair[3];
        Integer commentPriority = 20;
        pairs[0] = new Pair<>("/lite/v1/comment/list", commentPriority);
        Integer listPriority = 21;
        pairs[1] = new Pair<>("/aweme/v1/music/aweme/", listPriority);
        pairs[2] = new Pair<>("/aweme/v1/challenge/aweme/", listPriority);
        priorities = kotlin.collections.MapsKt.mapOf(pairs);
    }

    public static boolean isPagingCountStrategyEnabled() {
        try {
            LayeredConfigManager.getInstance();
            // Any stored value other than the default 2 enables the strategy, and a lookup failure
            // reports it disabled.
            return LayeredConfigManager.getInt(true, "ul_paging_count_strategy", 2) != 2;
        } catch (Exception e) {
            return false;
        }
    }
}
