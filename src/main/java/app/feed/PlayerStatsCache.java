package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The stats of a player's recent sessions by session key; the oldest beyond ten drop out. */
public final class PlayerStatsCache extends LinkedHashMap<String, PlayerStats> {
    private static final int MAX_SESSIONS = 10;

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, PlayerStats> eldest) {
        return size() > MAX_SESSIONS;
    }
}
