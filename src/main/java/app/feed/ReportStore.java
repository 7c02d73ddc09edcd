/*
 * Holds report data waiting to be merged and sent. It keeps caches of play-session and one-play
 * JSON by key, sets and queues of keys awaiting sending, and a list of ReportSession objects each
 * key can be bound to by index. Keys enter pendingKeys when a play-session object is cached and
 * move to sendQueue once pendingKeys exceeds maxCount; reportEvent also queues keys directly.
 */
package app.feed;

import android.text.TextUtils;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class ReportStore {

    /**
     * Minimum sendQueue size before PlaySessionReporter.sendNextPolled sends anything.
     */
    public int minCount = 4;
    /**
     * Largest pendingKeys size before trimming; replaced by a positive cache limit in the
     * initializer below.
     */
    public int maxCount = 6;

    public final FifoBoundedCache<String, JSONObject> playSessionCache = new FifoBoundedCache<>(20);
    public final FifoBoundedCache<String, JSONObject> onePlayCache = new FifoBoundedCache<>(20);
    public final CopyOnWriteArraySet<String> pendingKeys = new CopyOnWriteArraySet<>();
    public final LinkedList<String> queuedKeys = new LinkedList<>();

    public final ConcurrentLinkedQueue<String> sendQueue = new ConcurrentLinkedQueue<>();
    public final LinkedList<ReportSession> sessions = new LinkedList<>();
    /**
     * Maps each key to its index in sessions.
     */
    public final FifoBoundedCache<String, Integer> sessionIndexes = new FifoBoundedCache<>(20);

    // Moves the oldest pending keys beyond maxCount into the send queue.
    public final void trimPendingKeys() {
        // Example: maxCount 6 and 8 pending keys give 2, so the two oldest keys not already queued
        // move across. Keys already queued are skipped, stay pending and are not counted.
        int trimPendingKeys = pendingKeys.size() - maxCount;
        if (trimPendingKeys <= 0) return;
        for (String key : pendingKeys) {
            if (sendQueue.contains(key)) continue;
            if (key != null) sendQueue.offer(key);
            pendingKeys.remove(key);
            --trimPendingKeys;
            if (trimPendingKeys <= 0) break;
        }
    }

    /**
     * Queues the key for sending and passes the event to the key's session, binding the key to a
     * free session if it has none. When no session is both valid and not in use, the event is
     * dropped while the key stays queued.
     */
    public final void reportEvent(ReportType type, String key, String event) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(event)) return;
        if (!sendQueue.contains(key)) sendQueue.offer(key);
        ReportSession session = findSession(this, key);
        if (session == null) {
            int index = 0;
            ReportSession toReport = null;
            // Bind the key to the first valid session that is not in use.
            while (true) {
                if (index < sessions.size()) {
                    ReportSession session0 = sessions.get(index);
                    // A session qualifies only if it has the valid status and lacks the using
                    // status.
                    if (session0 == null || !session0.hasStatus(SessionStatus.VALID_STATUS) || session0.hasStatus(SessionStatus.USING_STATUS)) {
                        index++;
                        continue;
                    }
                    if (index >= 0 && index < sessions.size()) {
                        toReport = sessions.get(index);
                        if (toReport != null) {
                            session = toReport;
                            bindSession(key, index);
                            break;
                        }
                    }
                }
                // Reached when the scan runs past the end of sessions.
                return;
            }
        }
        session.report(key, type.name(), event);
    }

    public final void bindSession(String key, int index) {
        if (!TextUtils.isEmpty(key) && index >= 0) sessionIndexes.put(key, index);
    }

    public final boolean hasPlaySession(String key) {
        if (TextUtils.isEmpty(key)) return false;
        return playSessionCache.containsKey(key);
    }

    /**
     * Rejects empty keys and null or empty objects, returning false; otherwise it caches the
     * object, marks the key pending and trims.
     */
    public final boolean putPlaySession(String key, JSONObject object) {
        if (TextUtils.isEmpty(key) || object == null || object.length() == 0) return false;
        playSessionCache.put(key, object);
        pendingKeys.add(key);
        trimPendingKeys();
        return true;
    }

    public final boolean hasOnePlay(String key) {
        if (TextUtils.isEmpty(key)) return false;
        return onePlayCache.containsKey(key);
    }

    /**
     * Returns whether the key was in sendQueue, and clears its bound session only in that case.
     */
    public final boolean dequeueKey(String key) {
        if (TextUtils.isEmpty(key)) return false;
        boolean hasKey = sendQueue.contains(key);
        if (hasKey) {
            sendQueue.remove(key);
            ReportSession session = findSession(this, key);
            if (session != null) session.clear();
        }
        return hasKey;
    }

    /**
     * Either remove method also drops the key from pendingKeys, even while the other cache still
     * holds data for it.
     */
    public final JSONObject removePlaySession(String key) {
        if (TextUtils.isEmpty(key)) return null;
        pendingKeys.remove(key);
        return playSessionCache.remove(key);
    }

    public final JSONObject removeOnePlay(String key) {
        if (TextUtils.isEmpty(key)) return null;
        pendingKeys.remove(key);
        return onePlayCache.remove(key);
    }

    /**
     * Returns null when the key is unbound or its stored index is outside the current sessions
     * list.
     */
    final public static ReportSession findSession(ReportStore store, String key) {
        if (TextUtils.isEmpty(key)) return null;
        if (!TextUtils.isEmpty(key) && store.sessionIndexes.containsKey(key)) {
            Integer index = store.sessionIndexes.get(key);
            if (index != null && index >= 0 && index < store.sessions.size()) {
                return store.sessions.get(index);
            }
        }
        return null;
    }

    {
        // Instance initializer, run on each construction.
        int cacheLimit = PlayerExperimentConfigProvider.getCacheLimit();
        if (cacheLimit > 0) maxCount = cacheLimit;
    }
}
