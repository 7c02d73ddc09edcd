package app.feed;

import com.ss.android.ugc.playerkit.session.Session;

import player.SelectRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The video player's sessions, by video uri or url key, with what was picked for each video: the
 * quality chosen for a source and the last url key and checksum. While preload tracing is on, the
 * preload and play steps of each item are kept as a trace, by item key.
 */
public final class VideoSessionManager {
    public static final VideoSessionManager INSTANCE = new VideoSessionManager();

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, VideoQualityInfo> selections = new ConcurrentHashMap<>();
    private final Map<String, Trace> traces = new ConcurrentHashMap<>();
    /**
     * Preload progress by source id, as the preloader reports it. The preload engine is a plain
     * stand-in that reports nothing, so this stays empty and readers get no progress.
     */
    public final Map<String, Float> progressMap = new ConcurrentHashMap<>();
    public volatile String selectedUrlKey;
    public volatile String selectedChecksum;

    private VideoSessionManager() {
    }

    /** A new session for a play of uri, replacing the one before; none for an empty uri. */
    public Session createSession(String uri) {
        if (uri == null || uri.isEmpty()) {
            return null;
        }
        Session session = new Session();
        sessions.put(uri, session);
        return session;
    }

    /** The session made for uri, or null; a null uri has none. */
    public Session getSession(String uri) {
        return uri == null ? null : sessions.get(uri);
    }

    public void onUrlKeySelected(String urlKey, String checksum) {
        selectedUrlKey = urlKey;
        selectedChecksum = checksum;
    }

    /** Keeps the quality picked for a source until the next pick. */
    public void recordSelection(String key, VideoQualityInfo mediaInfo) {
        if (mediaInfo == null) {
            selections.remove(key);
        } else {
            selections.put(key, mediaInfo);
        }
    }

    /** The quality last picked for key, or null. */
    public VideoQualityInfo getMediaInfo(String key) {
        return key == null ? null : selections.get(key);
    }

    /** The bitrate gear picked for a source, when the pick was a gear of its bitrate list; else null. */
    public PreloadSpec getBitrateModel(String key) {
        VideoQualityInfo picked = getMediaInfo(key);
        return picked instanceof PreloadSpec ? (PreloadSpec) picked : null;
    }

    /** The url key of the address behind the gear picked for a source, or null. */
    public String getVideoKey(String key) {
        PreloadSpec gear = getBitrateModel(key);
        return gear == null || gear.urlModel == null ? null : gear.urlModel.urlKey;
    }

    /** The cache (file) key of the address behind the gear picked for a source, or null. */
    public String getFileKey(String key) {
        PreloadSpec gear = getBitrateModel(key);
        return gear == null || gear.urlModel == null ? null : gear.urlModel.getCacheKey();
    }

    /** The cache key the play reports send for a source: the file key of its picked gear, or null. */
    public String getSessionKey(String key) {
        return getFileKey(key);
    }

    /** The decoder of the address behind the gear picked for a source, or null. */
    public String getDecoder(String key) {
        PreloadSpec gear = getBitrateModel(key);
        return gear == null || gear.urlModel == null ? null : gear.urlModel.decoder;
    }

    /** The request headers of the address behind the gear picked for a source, or null. */
    public Map<String, String> getHeaders(String key) {
        PreloadSpec gear = getBitrateModel(key);
        return gear == null || gear.urlModel == null ? null : gear.urlModel.headers;
    }

    /** The file checksum of the address behind the gear picked for a source, or null. */
    public String getFileHash(String key) {
        PreloadSpec gear = getBitrateModel(key);
        return gear == null || gear.urlModel == null ? null : gear.urlModel.getFileCheckSum();
    }

    /*
     * Bitrate stats, the bitrate curve and the extra json of a source come from the player
     * engine's bitrate selection; the engine is a plain stand-in that selects nothing, so there
     * is none for any source.
     */

    public String getBitrateStats(String key) {
        return null;
    }

    public String getBitrateCurve(String key) {
        return null;
    }

    public String getExtraJson(String key) {
        return null;
    }

    /** The bitrate select records of a source: the engine that makes them selects nothing, so none. */
    public List<SelectRecord> getSelectRecords(String key) {
        return null;
    }

    public void clearSelectRecords(String key) {
    }

    /** One item's trace: its steps in order, and whether its preload was skipped. */
    public static final class Trace {
        public final List<String> steps = new ArrayList<>();
        public volatile boolean skipped;

        synchronized void add(String step) {
            steps.add(step);
        }

        @Override
        public synchronized String toString() {
            return (skipped ? "skipped " : "") + steps;
        }
    }

    /** Starts an empty trace for key, dropping an earlier one. */
    public void startTrace(String key) {
        if (key != null) {
            traces.put(key, new Trace());
        }
    }

    /** The trace of key, or null when nothing was traced for it. */
    public Trace getItemRecord(String key) {
        return key == null ? null : traces.get(key);
    }

    private void add(String key, String step) {
        if (key == null) {
            return;
        }
        Trace trace = traces.get(key);
        if (trace == null) {
            trace = new Trace();
            Trace raced = ((ConcurrentHashMap<String, Trace>) traces).putIfAbsent(key, trace);
            if (raced != null) {
                trace = raced;
            }
        }
        trace.add(step);
    }

    public void markSkipped(String key) {
        if (key != null) {
            add(key, "skip");
            traces.get(key).skipped = true;
        }
    }

    public void logEvent(String key, String event) {
        add(key, event);
    }

    public void recordEvent(String key, String event) {
        add(key, event);
    }

    public void recordProgressEvent(String key, String event) {
        add(key, event);
    }

    public void logTrigger(String key, String trigger) {
        add(key, "trigger:" + trigger);
    }

    public void logSkip(String key, String reason) {
        add(key, "skip:" + reason);
    }

    public void logResult(String key, String result) {
        add(key, "result:" + result);
    }

    public void logPreloadState(String key, Object state) {
        add(key, "preload:" + state);
    }

    /** Cache sizes are in thousands of bytes; negative values are states. */
    public void logCurrentCache(String key, int cache) {
        add(key, "cache:" + cache);
    }

    public void logNextCache(String key, int cache) {
        add(key, "nextCache:" + cache);
    }

    public void logPreviousCache(String key, int cache) {
        add(key, "previousCache:" + cache);
    }

    public void logNextItem(String key, Trace item) {
        add(key, "next:" + item);
    }

    public void logPreviousItem(String key, Trace item) {
        add(key, "previous:" + item);
    }
}
