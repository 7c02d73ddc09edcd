/*
 * Keeps a CombineLoop per level name, plus the last known interval per level, preset to lv_1 600,
 * lv_2 1200 and lv_3 1800 seconds. updateIntervals pushes server-sent intervals into the existing
 * loops and records them, and stopAll halts every loop. active starts true.
 */
package app.feed;

import com.bytedance.geckox.policy.loop.model.LoopInterval;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LoopPolicy {

    public LoopPolicy(byte b) {
        loops = new ConcurrentHashMap<>();
        intervals = new ConcurrentHashMap<>();
        intervals.put(LoopLevel.lv_1.name(), Integer.valueOf(600));
        intervals.put(LoopLevel.lv_2.name(), Integer.valueOf(1200));
        intervals.put(LoopLevel.lv_3.name(), Integer.valueOf(1800));
        active = new AtomicBoolean(true);
    }

    public AtomicBoolean active;
    public OfflineConfig config;
    public Map<String, Integer> intervals;
    public Map<String, CombineLoop> loops;

    /**
     * Clears running on each loop, drops its queued tick (what == interval) and empties its items.
     * The loops stay in the map, so a later schedule call can restart them.
     */
    public void stopAll() {
        Iterator<String> iterator = loops.keySet().iterator();
        while (iterator.hasNext()) {
            CombineLoop combineLoop = loops.get(iterator.next());
            if (combineLoop == null) {
                continue;
            }
            combineLoop.running.set(false);
            combineLoop.handler.removeMessages(combineLoop.interval);
            combineLoop.items.clear();
        }
    }

    /**
     * Synchronized, so overlapping updates are applied one after another. Keys with no loop or a
     * null interval are skipped and keep their stored value. Example: {"lv_2": 900} calls
     * setInterval(900) on the lv_2 loop and then stores 900 under "lv_2".
     */
    public synchronized void updateIntervals(Map<String, LoopInterval> intervals) {
        if (intervals == null) {
            return;
        }
        Set<String> keys = intervals.keySet();
        for (String key : keys) {
            CombineLoop loop = loops.get(key);
            LoopInterval interval = intervals.get(key);
            if (loop == null || interval == null) {
                continue;
            }
            loop.setInterval(interval.interval);
            // this. is needed because the parameter shadows the field of the same name.
            this.intervals.put(key, Integer.valueOf(interval.interval));
        }
    }
}
