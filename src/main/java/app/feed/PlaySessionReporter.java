/*
 * Merges play-session events and sends them through the app's event reporter under the name
 * play_session_events. Events for a key can be sent at once or held in a ReportStore until a
 * matching one-play event arrives. They are then combined into one JSON object with has_oneplay
 * and has_playsessionevents flags. Keys waiting to go out sit in the store's pendingKeys,
 * sendQueue and queuedKeys; the send methods drain one key at a time, while flushPending drains
 * them all. The store is a static field set only by the constructor, so getInstance must run
 * before the static send methods touch it.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaySessionReporter {

    /**
     * Lazily created singleton; see getInstance.
     */
    public static volatile PlaySessionReporter instance;
    public static volatile ReportStore store;
    public static boolean enabled = false;

    public PlaySessionReporter() {
        store = new ReportStore();
        // Each construction registers another callback; getInstance creates a single instance, so
        // this registration happens once.
        PlayerKitAppContext.application.registerActivityLifecycleCallbacks(new ReportLifecycleCallbacks());
    }

    /**
     * Strips engine_state and play_url and renames play_type and audio_bitrate to sim_play_type
     * and sim_audio_bitrate; a key absent from the event is not added.
     */
    public static void normalizeEvent(JSONObject event) {
        if (event == null) return;
        event.remove("engine_state");
        event.remove("play_url");
        Object play_type = event.remove("play_type");
        Object audio_bitrate = event.remove("audio_bitrate");
        try {
            if (play_type != null) event.put("sim_play_type", play_type);
            if (audio_bitrate != null) event.put("sim_audio_bitrate", audio_bitrate);
        } catch (Exception ignored) {
        }
    }

    /**
     * Copies play's keys first and session's second, so on a shared key session's value wins.
     * Callers pass the one-play object as session and the play-session object as play. So
     * has_oneplay tells whether a one-play object was present, and has_playsessionevents whether a
     * play-session object was.
     */
    public static void mergeEvents(JSONObject oneEvent, JSONObject session, JSONObject play) {
        try {
            if (play != null && play.length() > 0) {
                Iterator<String> iterator = play.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    oneEvent.put(key, play.get(key));
                }
            }
            if (session != null && session.length() > 0) {
                Iterator<String> iterator = session.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    oneEvent.put(key, session.get(key));
                }
            }
            oneEvent.put("has_oneplay", session != null && session.length() > 0 ? 1 : 0);
            oneEvent.put("has_playsessionevents", play != null && play.length() > 0 ? 1 : 0);
        } catch (JSONException ignored) {
        }
    }

    public static void sendEvent(JSONObject joe) {
        IEvent eventReporter = PlayerKitAppContext.eventReporter();
        if (eventReporter == null) return;
        // More than two keys are needed, so an object holding only the two has_ flags, as
        // mergeEvents produces from two empty inputs, is not sent.
        if (joe != null && joe.length() > 2) {
            eventReporter.L("play_session_events", joe);
        }
    }

    /**
     * Sends one key from sendQueue, but only once the queue holds at least minCount keys; with a
     * positive cache limit the minimum is zero. Example: cache limit 0, minCount 4 and three
     * queued keys send nothing.
     */
    public static void sendNextPolled() {
        ReportStore store = PlaySessionReporter.store;
        String key = null;
        if (!store.sendQueue.isEmpty()) {
            int minCount = PlayerExperimentConfigProvider.getCacheLimit() > 0 ? 0 : store.minCount;
            if (!store.sendQueue.isEmpty() && store.sendQueue.size() >= minCount) {
                key = store.sendQueue.poll();
                ReportSession session = ReportStore.findSession(store, key);
                // The session bound to the key is cleared before the key's cached events are
                // merged and sent.
                if (session != null) session.clear();
            }
        }
        if (TextUtils.isEmpty(key)) return;
        JSONObject onePlayEvent = store.removeOnePlay(key);
        JSONObject playSessionEvent = store.removePlaySession(key);
        JSONObject mergedEvent =  new JSONObject();
        mergeEvents(mergedEvent, onePlayEvent, playSessionEvent);
        if (mergedEvent.length() == 0) return;
        sendEvent(mergedEvent);
    }


    /**
     * Like sendNextPolled but takes the oldest key of queuedKeys, with no size threshold.
     */
    public static void sendNextQueued() {
        ReportStore store = PlaySessionReporter.store;
        String key = null;
        if (!store.queuedKeys.isEmpty()) {
            key = store.queuedKeys.removeFirst();
            ReportSession session = ReportStore.findSession(store, key);
            if (session != null) session.clear();
        }
        if (TextUtils.isEmpty(key)) return;
        JSONObject onePlayEvent = store.removeOnePlay(key);
        JSONObject playSessionEvent = store.removePlaySession(key);
        JSONObject mergedEvent =  new JSONObject();
        mergeEvents(mergedEvent, onePlayEvent, playSessionEvent);
        if (mergedEvent.length() == 0) return;
        sendEvent(mergedEvent);
    }

    /**
     * Marks the event as play-session only, normalizes it and sends it without touching the store.
     */
    public static void reportImmediately(JSONObject joe) {
        try {
            joe.put("has_playsessionevents", 1);
            joe.put("has_oneplay", 0);
        } catch (JSONException ignored) {
        }
        normalizeEvent(joe);
        sendEvent(joe);
    }

    /**
     * Routes one play-session event for a key, first sending one queued and one polled key. The
     * event then goes out alone when the key is not in a session, or merged with a cached one-play
     * event when one exists. It is cached when it finishes a session and no cache limit is set. It
     * is sent when an earlier event for the key is already cached, and cached otherwise.
     */
    public static void reportEvent(String key, JSONObject joe, boolean finishSession) {
        if (joe != null) {
            try {
                joe.put("has_playsessionevents", 1);
                joe.put("has_oneplay", 0);
            } catch (JSONException ignored) {
            }
        }
        if (TextUtils.isEmpty(key)) {
            if ((Boolean) PlayerExperimentConfigProvider.reportWhenEmpty.getValue()) {
                sendEvent(joe);
            }
            return;
        }

        sendNextQueued();
        sendNextPolled();

        // With mergeCachedSession on, a cached play-session object is folded into this event and
        // removed from the cache; its values overwrite the event's on shared keys.
        if ((Boolean) PlayerExperimentConfigProvider.mergeCachedSession.getValue() && store.hasPlaySession(key) && joe != null) {
            JSONObject cached = store.removePlaySession(key);
            if (cached != null) {
                try {
                    Iterator<String> iterator = cached.keys();
                    while (iterator.hasNext()) {
                        String k = iterator.next();
                        joe.put(k, cached.get(k));
                    }
                } catch (Exception ignored) {
                }
            }
        }
        normalizeEvent(joe);
        if (!EventFilter.SessionManager.isInSession(key)) {
            sendEvent(joe);
            return;
        }
        // The key is removed from sendQueue so a later poll does not pick it up again.
        if (store.hasOnePlay(key)) {
            store.dequeueKey(key);
            JSONObject mergedEvent = new JSONObject();
            mergeEvents(mergedEvent, store.removeOnePlay(key), joe);
            sendEvent(mergedEvent);
            return;
        }

        if (finishSession && joe != null && joe.length() > 0) {
            if (PlayerExperimentConfigProvider.getCacheLimit() > 0) {
                sendEvent(joe);
                return;
            }
            // Besides caching, the event is reported to the key's bound session and the key is
            // queued for sending.
            store.putPlaySession(key, joe);
            store.reportEvent(ReportType.PlaySessionEvents, key, joe.toString());
            return;
        }

        if (store.hasPlaySession(key)) {
            sendEvent(joe);
            return;
        }
        // putPlaySession ignores a null or empty event, so nothing is cached then.
        store.putPlaySession(key, joe);
    }

    public static PlaySessionReporter getInstance() {
        if (instance == null) {
            synchronized (PlaySessionReporter.class) {
                if (instance == null) {
                    instance = new PlaySessionReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Collects every pending key and then every key in sendQueue into one ordered list without
     * duplicates, emptying both sources, and sends each key's merged cached events.
     */
    public static void flushPending() {
        ReportStore store = PlaySessionReporter.store;
        LinkedList<String> queue = new LinkedList<>();

        // The counts cap each loop at the number of keys present at the start; both concurrent
        // collections allow removal while iterating.
        int pendingCount = store.pendingKeys.size();
        if (pendingCount > 0) {
            for (String key : store.pendingKeys) {
                if (!queue.contains(key)) queue.addLast(key);
                store.pendingKeys.remove(key);
                --pendingCount;
                if (pendingCount <= 0) break;
            }
        }
        int sendCount = store.sendQueue.size();
        if (sendCount > 0) {
            for (String key : store.sendQueue) {
                if (!queue.contains(key)) queue.addLast(key);
                store.sendQueue.remove(key);
                --sendCount;
                if (sendCount <= 0) break;
            }
        }
        for (String key : queue) {
            JSONObject onePlayEvent = store.removeOnePlay(key);
            JSONObject playSessionEvent = store.removePlaySession(key);
            JSONObject mergedEvent =  new JSONObject();
            mergeEvents(mergedEvent, onePlayEvent, playSessionEvent);
            if (mergedEvent.length() == 0) return;
            sendEvent(mergedEvent);
        }
    }

}
