/*
 * Listens to strategy callbacks and routes them three ways. Storage commands operate a persistent
 * key list and key/value store and feed stored values back to the strategy center. Statistics
 * events are folded into nested concurrent maps keyed by section name. Raw event logs are parsed
 * as JSON and handed to the uploader. After each statistics event, the session lock guards the
 * read of the callback and is released before flush runs, so the callback never executes under the
 * lock.
 */
package app.feed;

import android.text.TextUtils;

import com.bytedance.vcloud.strategy.IStrategyEventListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives strategy events. Event 2019 drives persistent key/value storage through the weakly held
 * helper. Every other event is recorded in session.strategyEventStore, either per video or in the
 * shared global map.
 */
public final class StrategyEventHandler implements IStrategyEventListener {
    /**
     * Strong reference, used for the statistics store, the lock and the callback.
     */
    public BitrateHelper session;
    /**
     * Weakly held helper whose storage serves event 2019; once it has been collected, storage
     * commands are dropped silently.
     */
    public WeakReference<BitrateHelper> sessionRef;

    /**
     * The first argument is held strongly and the second only weakly; the two are stored
     * independently.
     */
    public StrategyEventHandler(BitrateHelper bitrateHelper, BitrateHelper bitrateHelper2) {
        this.session = bitrateHelper;
        this.sessionRef = new WeakReference<>(bitrateHelper2);
    }

    @Override
    public final void onEvent(String videoId, int eventType, int value, String info) {
        // Every event is logged before dispatch, whether or not it is handled below.
        VideoEngineLogger.info("VCStrategy", "on event, videoID = " + videoId + ", key = " + eventType + ", value = " + value + ", info = " + info);
        // Event 2019 carries storage commands; the value selects the operation.
        if (eventType == 2019) {
            // A missing helper or missing storage turns every storage command into a no-op, and no
            // callback is notified for 2019.
            BitrateHelper helper = sessionRef.get();
            if (helper != null && helper.storage != null) {
                BitrateStrategyStorage storage = helper.storage;
                switch (value) {
                    // Value 1 loads: the comma-separated "data_index" entry lists saved keys,
                    // which are appended to the in-memory key list. Each key with a non-empty
                    // stored value is then replayed to the strategy center as business event
                    // 31210. For example, the index "a,,b" yields keys a and b, and the empty
                    // piece is skipped.
                    case 1:
                        try {
                            // Loading needs the database; if it cannot be created, the failure is
                            // logged and nothing is loaded.
                            if (!BitrateStrategyStorage.ensureDb(storage)) {
                                VideoEngineLogger.error("VCStrategy", "create db fail.");
                            } else {
                                // The storage's own helper reference is used here, not sessionRef;
                                // if that helper was collected, the load is skipped.
                                BitrateHelper h = storage.helperRef.get();
                                if (h != null) {
                                    String indexStr = storage.store.get("data_index");
                                    if (!TextUtils.isEmpty(indexStr)) {
                                        ArrayList<String> list = null;
                                        // A failure while splitting leaves list null, so nothing
                                        // is loaded and the handler does not abort.
                                        try {
                                            String[] parts = indexStr.split(",");
                                            if (parts != null && parts.length > 0) {
                                                list = new ArrayList<>();
                                                for (String part : parts) {
                                                    if (!TextUtils.isEmpty(part)) {
                                                        list.add(part);
                                                    }
                                                }
                                            }
                                        } catch (Throwable e) {
                                        }
                                        if (list != null && !list.isEmpty()) {
                                            storage.keys.addAll(list);
                                            for (String key : list) {
                                                String val = storage.store.get(key);
                                                if (!TextUtils.isEmpty(val)) {
                                                    // Values are replayed in index order; keys with
                                                    // empty values send nothing.
                                                    h.strategyCenter().businessEvent(31210, val);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            VideoEngineLogger.error("VCStrategy", "load data fail. " + e.toString());
                        }
                        break;
                    // Value 2 saves info under videoId, first registering the key in the ordered
                    // key list and persisting that list.
                    case 2:
                        try {
                            // Keys are kept in insertion order. Once the list exceeds 2000, the
                            // oldest key is dropped, with its stored value unless the key appears
                            // again later in the list: a 2001st key evicts index 0. Only one key
                            // is evicted per add.
                            storage.keys.add(videoId);
                            if (storage.keys.size() > 2000) {
                                if (storage.keys.lastIndexOf(storage.keys.get(0)) > 0) {
                                    storage.keys.remove(0);
                                } else {
                                    storage.store.remove(storage.keys.remove(0));
                                }
                            }
                            // The list is saved before the value is put, so an exception in save
                            // skips the put and leaves the key listed without a new value.
                            BitrateStrategyStorage.save(storage);
                            storage.store.put(videoId, info);
                            return;
                        } catch (Throwable e) {
                            VideoEngineLogger.error("VCStrategy", "save data fail. " + e.toString());
                            return;
                        }
                    // Value 3 deletes the key from both the list and the store, then persists the
                    // list; removing by object drops only the first occurrence of videoId from the
                    // list.
                    case 3:
                        try {
                            storage.keys.remove(videoId);
                            storage.store.remove(videoId);
                            BitrateStrategyStorage.save(storage);
                            return;
                        } catch (Throwable e) {
                            VideoEngineLogger.error("VCStrategy", "remove data fail. " + e.toString());
                            return;
                        }
                    // Value 4 writes the value without touching the key list, so the entry is
                    // neither subject to the 2000-key eviction nor replayed by a load.
                    case 4:
                        try {
                            storage.store.put(videoId, info);
                            return;
                        } catch (Throwable e) {
                            VideoEngineLogger.error("VCStrategy", "save key value fail. " + e.toString());
                            return;
                        }
                    // Value 5 reads the single value stored for videoId and sends it to the
                    // strategy center as business event 31212.
                    case 5:
                        try {
                            if (!BitrateStrategyStorage.ensureDb(storage)) {
                                VideoEngineLogger.error("VCStrategy", "create db fail.");
                            } else {
                                BitrateHelper h = storage.helperRef.get();
                                if (h != null) {
                                    h.strategyCenter().businessEvent(31212, storage.store.get(videoId));
                                }
                            }
                        } catch (Throwable e) {
                            VideoEngineLogger.error("VCStrategy", "load key value fail. " + e.toString());
                            return;
                        }
                        break;
                    // Value 6 empties the value store but leaves the key list and the persisted
                    // index untouched.
                    case 6:
                        try {
                            storage.store.clear();
                            return;
                        } catch (Throwable e) {
                            VideoEngineLogger.error("VCStrategy", "clear fail. " + e.toString());
                            return;
                        }
                }
            }
            return;
        } else {
            // For statistics events, the target map is the global one when the video id is empty
            // or equals "unknown" in any letter case; otherwise it is a per-video map created on
            // first use.
            StrategyEventStore store = this.session.strategyEventStore;
            ConcurrentMap<String, Object> data = null;
            try {
                if (TextUtils.isEmpty(videoId) || "unknown".equalsIgnoreCase(videoId)) {
                    data = store.globalMap;
                } else {
                    // putIfAbsent followed by get makes concurrent first events for one video
                    // share a single map instead of overwriting each other.
                    store.eventMaps.putIfAbsent(videoId, new ConcurrentHashMap());
                    data = store.eventMaps.get(videoId);
                }
                // Any exception below, such as a failed cast of a section or a null value put into
                // a concurrent map, is caught at the end and queued as a pending entry instead of
                // propagating.
                switch (eventType) {
                    // Event 2000 records play-task operations under "st_play_task_op". Values 1, 2
                    // and 4 count pauses, resumes and range requests; the other handled values
                    // store info under a fixed key, and unknown values change nothing.
                    case 2000:
                        data.putIfAbsent("st_play_task_op", new ConcurrentHashMap());
                        ConcurrentMap task = (ConcurrentMap) data.get("st_play_task_op");
                        switch (value) {
                            case 1:
                                // putIfAbsent and then incrementAndGet keeps each count exact when
                                // events arrive on several threads.
                                task.putIfAbsent("pause", new AtomicInteger());
                                ((AtomicInteger) task.get("pause")).incrementAndGet();
                                break;
                            case 2:
                                task.putIfAbsent("resume", new AtomicInteger());
                                ((AtomicInteger) task.get("resume")).incrementAndGet();
                                break;
                            case 4:
                                task.putIfAbsent("range", new AtomicInteger());
                                ((AtomicInteger) task.get("range")).incrementAndGet();
                                break;
                            // For values 5, 6 and 7, info is stored as a parsed JSON object when
                            // it is valid JSON and as the raw string otherwise; null info is
                            // logged and skipped.
                            case 5:
                                if (info == null) {
                                    VideoEngineLogger.error("StrategyEvent", "PLAY_TASK_RANGE_DURATION: logInfo is null");
                                    break;
                                }
                                try {
                                    task.put("range_dur", new JSONObject(info));
                                } catch (JSONException e) {
                                    VideoEngineLogger.warn("StrategyEvent", "PLAY_TASK_RANGE_DURATION:\n" + e);
                                    task.put("range_dur", info);
                                }
                                break;
                            case 6:
                                if (info == null) {
                                    VideoEngineLogger.error("StrategyEvent", "PLAY_TASK_TARGET_BUFFER");
                                    break;
                                }
                                try {
                                    task.put("target_buffer", new JSONObject(info));
                                } catch (JSONException e) {
                                    VideoEngineLogger.warn("StrategyEvent", "PLAY_TASK_TARGET_BUFFER:\n" + e);
                                    task.put("target_buffer", info);
                                }
                                break;
                            case 7:
                                if (info == null) {
                                    VideoEngineLogger.error("StrategyEvent", "PLAY_TASK_SAFE_FACTOR");
                                    break;
                                }
                                try {
                                    task.put("safe_factor", new JSONObject(info));
                                } catch (JSONException e) {
                                    VideoEngineLogger.warn("StrategyEvent", "PLAY_TASK_SAFE_FACTOR:\n" + e);
                                    task.put("safe_factor", info);
                                }
                                break;
                            case 100:
                                // A null info makes this put into the ConcurrentHashMap throw,
                                // which sends the event to the pending list.
                                task.put("seek_label", info);
                                break;
                            case 101:
                                // Numeric fields are stored as Long when info parses, for example
                                // "1500" becomes 1500L, and as the raw string otherwise. A null
                                // info fails parsing, and the fallback put then throws, so the
                                // event ends in the pending list.
                                try {
                                    task.put("first_block_decision_time", Long.parseLong(info));
                                } catch (NumberFormatException e) {
                                    VideoEngineLogger.error("StrategyEvent", "PLAY_TASK_FIRST_BLOCK_DECISION_TIME:\n" + e);
                                    task.put("first_block_decision_time", info);
                                }
                                break;
                            case 102:
                                try {
                                    task.put("first_block_exec_time", Long.parseLong(info));
                                } catch (NumberFormatException e) {
                                    VideoEngineLogger.error("StrategyEvent", "PLAY_TASK_FIRST_BLOCK_EXEC_TIME:\n" + e);
                                    task.put("first_block_exec_time", info);
                                }
                                break;
                            case 103:
                                try {
                                    task.put("est_play", Long.parseLong(info));
                                } catch (NumberFormatException e) {
                                    VideoEngineLogger.error("StrategyEvent", "EST_PLAYTIME:\n" + e);
                                    task.put("est_play", info);
                                }
                                break;
                            case 104:
                                task.put("smart_level", info);
                                break;
                        }
                        break;
                    // Events 2001 and 2018 always write into the global "st_preload" section,
                    // whatever the video id; empty info is ignored.
                    case 2001:
                        if (!TextUtils.isEmpty(info)) {
                            StrategyEventStore.section(store.globalMap, "st_preload").put("name", info);
                        }
                        break;
                    case 2002:
                        // The integer value is stored directly as an Integer, so a repeated event
                        // overwrites the earlier value.
                        StrategyEventStore.section(data, "st_buf_dur").put("rebuf_dur_init", value);
                        break;
                    // Event 2003 stores the startup buffer duration and, when info is present, the
                    // startup cache as JSON or as raw text if parsing fails.
                    case 2003:
                        Map bufDur = StrategyEventStore.section(data, "st_buf_dur");
                        bufDur.put("startup_buf_dur", value);
                        if (info != null) {
                            try {
                                bufDur.put("startup_cache", new JSONObject(info));
                            } catch (JSONException e) {
                                VideoEngineLogger.warn("StrategyEvent", "LOG_KEY_STARTUP_CACHE_SIZE:\n" + e);
                                bufDur.put("startup_cache", info);
                            }
                        }
                        break;
                    case 2004:
                        StrategyEventStore.section(data, "st_preload_personalized").put("preload_personalized_option", value);
                        break;
                    case 2005:
                        StrategyEventStore.section(data, "st_preload_personalized").put("watch_duration_label", value);
                        break;
                    case 2006:
                        StrategyEventStore.section(data, "st_preload_personalized").put("stall_label", value);
                        break;
                    case 2007:
                        StrategyEventStore.section(data, "st_preload_personalized").put("first_frame_label", value);
                        break;
                    case 2008:
                        StrategyEventStore.section(data, "st_adaptive_range").put("enabled", value);
                        break;
                    case 2009:
                        if (info == null) {
                            VideoEngineLogger.error("StrategyEvent", "EVENT_ADAPTIVE_RANGE_BUFFER: logInfo is null");
                            break;
                        }
                        Object buffer_log = info;
                        try {
                            buffer_log = new JSONObject(info);
                        } catch (JSONException e) {
                            VideoEngineLogger.warn("StrategyEvent", "EVENT_ADAPTIVE_RANGE_BUFFER:\n" + e);
                        }
                        StrategyEventStore.section(data, "st_adaptive_range").put("buffer_log", buffer_log);
                        break;
                    case 2010:
                        // Event 2010 writes straight into the target map rather than into a named
                        // section.
                        data.put("st_remaining_buf_dur", value);
                        break;
                    case 2011:
                        // Event 2011 only accumulates when "st_buf_dur" already exists, and the
                        // count starts at 0; values 3 and then 2 leave diff_ret_count at 5. The
                        // read and the write are separate steps, not one atomic update.
                        Map smartStopBufStrategyLog = (Map) data.get("st_buf_dur");
                        if (smartStopBufStrategyLog != null) {
                            Integer count = (Integer) smartStopBufStrategyLog.get("diff_ret_count");
                            if (count == null) {
                                count = 0;
                            }
                            smartStopBufStrategyLog.put("diff_ret_count", count + value);
                        }
                        break;
                    case 2012:
                        try {
                            // A numeric info is stored as a Long; any other string is kept as it
                            // is.
                            data.put("st_preload_finished_time", Long.parseLong(info));
                        } catch (NumberFormatException e) {
                            VideoEngineLogger.error("StrategyEvent", "EVENT_PLAY_RELATED_PRELOAD_FINISHED:\n" + e);
                            data.put("st_preload_finished_time", info);
                        }
                        break;
                    case 2013:
                        // Bandwidth comes from the integer value, while the ratio is parsed from
                        // info as a float; for example, "1.25" gives 1.25f, and unparsable text is
                        // kept as is.
                        Map strategyLog = StrategyEventStore.section(data, "st_band_range");
                        strategyLog.put("current_bandwidth", value);
                        try {
                            strategyLog.put("band_bitrate_ratio", Float.parseFloat(info));
                        } catch (NumberFormatException e) {
                            VideoEngineLogger.error("StrategyEvent", "LOG_KEY_BANDWIDTH_BITRATE_RATIO:\n" + e);
                            strategyLog.put("band_bitrate_ratio", info);
                        }
                        break;
                    case 2014:
                        // Event 2014 replaces the whole global "st_common" entry with a one-entry
                        // immutable map each time, dropping whatever was stored there before.
                        store.globalMap.put("st_common", Collections.singletonMap("module_activated", value));
                        break;
                    case 2015:
                        // Events 2015 and 2021 keep their decision info in separate sections, so
                        // neither overwrites the other; null info is ignored.
                        if (info != null) {
                            try {
                                StrategyEventStore.section(data, "st_preload_decision").put("info", new JSONObject(info));
                            } catch (JSONException e) {
                                VideoEngineLogger.warn("StrategyEvent", "LOG_KEY_PRELOAD_DECISION_INFO:\n" + e);
                                StrategyEventStore.section(data, "st_preload_decision").put("info", info);
                            }
                        }
                        break;
                    case 2016:
                        StrategyEventStore.section(data, "st_buf_dur").put("lc_version", value);
                        break;
                    case 2017:
                        StrategyEventStore.section(data, "st_buf_dur").put("sliding_window", value);
                        break;
                    case 2018:
                        if (!TextUtils.isEmpty(info)) {
                            StrategyEventStore.section(store.globalMap, "st_preload").put("scene", info);
                        }
                        break;
                    case 2021:
                        if (info != null) {
                            try {
                                StrategyEventStore.section(data, "st_preload_decision2").put("info", new JSONObject(info));
                            } catch (JSONException e) {
                                VideoEngineLogger.warn("StrategyEvent", "LOG_KEY_PRELOAD_DECISION_INFO2:\n" + e);
                                StrategyEventStore.section(data, "st_preload_decision2").put("info", info);
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Throwable e) {
                // The failure is kept with the event's id, type, value, info and exception in the
                // store's pending list rather than thrown to the caller.
                store.pending.add(new StrategyLogEntry(videoId, eventType, value, info, e));
            }
        }
        // This notification step runs for every statistics event, including ones that failed
        // above.
        this.session.lock.lock();
        if (this.session.callback != null) {
            // The method reference binds the callback present at this moment, so the flush still
            // targets it even if the callback field changes after the lock is released.
            Runnable flush = this.session.callback::flush;
            this.session.lock.unlock();
            // Preload-finished (2012) and events from 2500 on notify the callback.
            if (eventType == 2012 || eventType >= 2500) {
                flush.run();
            }
        } else {
            this.session.lock.unlock();
        }
    }

    @Override
    public final void onEventLog(String videoId, String eventLog) {
        // Empty logs are skipped, and text that is not valid JSON is dropped without any log
        // message.
        if (!TextUtils.isEmpty(eventLog)) {
            try {
                EventUploader.instance.upload(new JSONObject(eventLog), videoId);
            } catch (JSONException e) {
            }
        }
    }
}
