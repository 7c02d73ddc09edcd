package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The cache key the player cache holds for a video, by video id (PlayTimePreloader asks it). */
public final class VideoKeyCache {
    private final Map<String, String> keys = new ConcurrentHashMap<>();

    /** The cache key of the video; null when the cache holds none for it. */
    public String getKey(String vid) {
        return vid == null ? null : keys.get(vid);
    }
}
