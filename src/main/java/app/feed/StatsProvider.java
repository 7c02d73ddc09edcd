package app.feed;

import java.util.Map;

/**
 * A player listener that reports its statistics as string maps (a listener without any answers
 * null) and takes the flush and state-sync calls. One that does not override them takes no part
 * in the calls and answers null for every map (TTVideoPlayer reports through its own getters).
 */
public interface StatsProvider {
    default void flush() {
    }

    default void syncState() {
    }

    default Map<String, String> getStatsMap1() {
        return null;
    }

    default Map<String, String> getStatsMap2() {
        return null;
    }

    default Map<String, String> getStatsMap3() {
        return null;
    }

    default Map<String, String> getStatsMap4() {
        return null;
    }

    default Map<String, String> getStatsMap5() {
        return null;
    }
}
