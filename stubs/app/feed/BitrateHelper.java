package app.feed;

/**
 * Plain stand-in for the video engine's bitrate helper (its data loader, strategy engine and
 * settings): the engine core is not part of this project, so the shared instance held by
 * BitrateHelperHolder carries no loader or strategy engine of its own. It keeps only the strategy event
 * store, where StrategyEventHandler records strategy events and the play log reads them.
 */
public final class BitrateHelper {
    public final StrategyEventStore strategyEventStore = new StrategyEventStore();
    /** Loader settings (keys 50001 to 59999) given before its native library loaded. */
    public final java.util.Map<Integer, Integer> pendingIntValues = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    public final java.util.Map<Integer, String> pendingStringValues = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    /** The value of loader key 58001. */
    public int key58001Value;

    /** The persistent strategy key/value store that event 2019 drives; null until one is attached. */
    public BitrateStrategyStorage storage;
    /** Guards the check of callback when a strategy event comes in. */
    public final java.util.concurrent.locks.ReentrantLock lock = new java.util.concurrent.locks.ReentrantLock();
    /** Pushed out on preload-finished (2012) and later (2500 on) strategy events; null when none. */
    public Flusher callback;

    /**
     * Where strategy business events go: the data loader, which takes the 312xx events (the engine
     * sends 31207 and 31224 there the same way).
     */
    public final com.ss.mediakit.medialoader.AVMDLDataLoader strategyCenter() {
        return getLoader();
    }

    /**
     * The engine's gear (bitrate) selector. The engine core is not part of this project, so it
     * selects nothing: both calls answer null, and BitrateUtils then has no bitrates to match.
     */
    public static final class GearSelector {
        public String selectBitrateStringMapWithObject(org.json.JSONObject streams, int strategy, java.util.Map<String, String> params, SelectionContext context, int bitrateKey) {
            return null;
        }

        public String selectBitrateStringMap(String codec, int strategy, java.util.Map<String, String> params, SelectionContext context, int bitrateKey) {
            return null;
        }
    }

    private final GearSelector player = new GearSelector();

    public final GearSelector getPlayer() {
        return player;
    }

    /** The selection params as the selector takes them: a copy, empty for null. */
    public static java.util.Map<String, String> toParams(java.util.Map<String, String> params) {
        return params != null ? new java.util.HashMap<>(params) : new java.util.HashMap<>();
    }

    /**
     * Copies the fields of the selector's JSON reply into out, each value as text. A reply that is
     * not a JSON object adds nothing.
     */
    public static void parseResult(String json, java.util.HashMap<String, String> out) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            java.util.Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                out.put(key, object.optString(key));
            }
        } catch (org.json.JSONException e) {
            // not a JSON object: nothing to copy
        }
    }

    /** The bitrate map the engine would choose directly; with no engine core, none (null). */
    public final java.util.Map<String, Integer> select(StreamSelector streams, int strategy, java.util.Map<String, String> params, SelectionContext context) {
        return null;
    }

    /**
     * The engine's strategy engine, asked for per-video strategy values (VideoEventLogTask reads
     * key 31301, the preload scene info). The engine core is not part of this project, so it holds
     * no values: every lookup answers null, and the play log leaves the entry out.
     */
    public static final class StrategyEngine {
        public String getStringValue(int key, String vid) {
            return null;
        }
    }

    private final StrategyEngine strategyEngine = new StrategyEngine();

    public final StrategyEngine getStrategyEngine() {
        return strategyEngine;
    }

    /** The media data loader (the outside loader's stand-in). */
    public final com.ss.mediakit.medialoader.AVMDLDataLoader getLoader() {
        return com.ss.mediakit.medialoader.AVMDLDataLoader.getInstance();
    }

    /** A string setting for the loader, kept pending until its native library has loaded. */
    public final void setString(int key, String value) {
        if (getLoader().isLoadLibrarySucceed()) {
            getLoader().setStringValue(key, value);
        } else {
            pendingStringValues.put(key, value);
        }
    }
}
