package app.feed;

import java.util.concurrent.ConcurrentHashMap;

public final class NetworkExtraInfoCache {
    /**
     * Concurrent map, shared by the whole process, from Long keys to NetworkExtraInfo records.
     */
    public static final ConcurrentHashMap<Long, NetworkExtraInfo> infoMap = new ConcurrentHashMap<>();
}
