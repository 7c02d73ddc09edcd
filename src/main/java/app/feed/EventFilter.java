package app.feed;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the player side knows about each video while it is preloaded and played, by video id: the
 * stream picked for it, its cache info, the play url, whether it was preloaded or decoded ahead,
 * and the play session id of each group. One shared instance, under the names its users know it by.
 */
public final class EventFilter {
    public static final EventFilter INSTANCE = new EventFilter();
    public static final EventFilter instance = INSTANCE;
    public static final EventFilter SessionManager = INSTANCE;
    public static final EventFilter sessionManager = INSTANCE;

    /** Event log lines by key, handed to the engine when it asks for a string param. */
    public final Map<String, String> eventLogs = new ConcurrentHashMap<>();
    /** The stream picked for each video id. */
    public final Map<String, VideoQualityInfo> cachedModels = new ConcurrentHashMap<>();
    private final Map<String, CacheInfo> cacheInfos = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, String> playUrls = new ConcurrentHashMap<>();
    private final Map<String, String> sourceTags = new ConcurrentHashMap<>();
    private final Set<String> preloaded = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> usedUris = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, Boolean> decodeFlags = new ConcurrentHashMap<>();
    private final Map<String, String> playSessionIds = new ConcurrentHashMap<>();
    private final Set<String> markedSessions = Collections.synchronizedSet(new HashSet<>());
    /** Play session ids in the order they were made, the latest last. */
    private final ArrayDeque<String> history = new ArrayDeque<>();

    private EventFilter() {
    }

    public void markPreloaded(String videoId) {
        if (videoId != null) {
            preloaded.add(videoId);
        }
    }

    public void putStream(String videoId, VideoQualityInfo stream) {
        if (videoId == null) {
            return;
        }
        if (stream == null) {
            cachedModels.remove(videoId);
        } else {
            cachedModels.put(videoId, stream);
        }
    }

    public VideoQualityInfo getCachedModel(String videoId) {
        return videoId == null ? null : cachedModels.get(videoId);
    }

    public void putCacheInfo(String videoId, CacheInfo cacheInfo) {
        if (videoId != null) {
            cacheInfos.put(videoId, cacheInfo);
        }
    }

    /** The source key of the video's cache info, or null. */
    public String getSourceKey(String videoId) {
        CacheInfo info = videoId == null ? null : cacheInfos.get(videoId);
        return info == null ? null : info.sourceKey;
    }

    /** The url the video was last picked to play from, or null. */
    public String getSourceUrl(String videoId) {
        return getPlayUrl(videoId);
    }

    public String getSourceTag(String videoId) {
        return videoId == null ? null : sourceTags.get(videoId);
    }

    public String getPlayUrl(String videoId) {
        return videoId == null ? null : playUrls.get(videoId);
    }

    public void markUsed(String sessionUri) {
        if (sessionUri != null) {
            usedUris.add(sessionUri);
        }
    }

    /** Whether the video is to be decoded ahead of its play. */
    public void setDecodeFlag(String videoId, boolean prepareNext) {
        decodeFlags.put(videoId, prepareNext);
    }

    /** Makes a new play session id for the group; a prepare-only session is tagged as such. */
    public void setSession(String groupId, boolean prepareOnly) {
        String id = UUID.randomUUID().toString();
        playSessionIds.put(groupId, id);
        sourceTags.put(groupId, prepareOnly ? "prepare" : "play");
        synchronized (history) {
            history.addLast(id);
            while (history.size() > 100) {
                history.removeFirst();
            }
        }
    }

    public String getPlaySessionId(String groupId) {
        return groupId == null ? null : playSessionIds.get(groupId);
    }

    /** Marks a play session as open; its events are then held back and merged. */
    public void markSession(String playSessionId) {
        if (playSessionId != null) {
            markedSessions.add(playSessionId);
        }
    }

    public boolean isInSession(String key) {
        return key != null && markedSessions.contains(key);
    }

    /** How many play sessions fall within the latest {@code window} ones (at most window). */
    public int getWindowCount(int window) {
        synchronized (history) {
            return Math.max(0, Math.min(window, history.size()));
        }
    }
}
