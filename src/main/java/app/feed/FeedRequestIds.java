package app.feed;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Ids of feed requests. Each request gets a fresh id (sent as feed_id), kept per pull type until
 * its response is handled; the id derived from it goes out as the same-feed-id header.
 */
public final class FeedRequestIds {
    public static final ConcurrentHashMap<Integer, String> pendingIds = new ConcurrentHashMap<>();

    public static String generateId(int pullType) {
        String id = UUID.randomUUID().toString();
        pendingIds.put(pullType, id);
        return id;
    }

    public static String deriveId(String requestId) {
        return Md5Util.md5Hex(requestId);
    }

    public static void clearState(int pullType) {
        pendingIds.remove(pullType);
    }
}
