package app.feed;

import java.util.Map;

/**
 * A player listener that reports its statistics as string maps (a listener without any answers
 * null) and takes the flush and state-sync calls.
 */
public interface StatsProvider {
    void flush();

    void syncState();

    Map<String, String> getStatsMap1();

    Map<String, String> getStatsMap2();

    Map<String, String> getStatsMap3();

    Map<String, String> getStatsMap4();

    Map<String, String> getStatsMap5();
}
