/*
 * Records when each named step first happens within a play, keyed by trace. Only the three most
 * recently started traces are kept.
 */
package app.feed;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PlayTrace {
    /**
     * 统一的 PlayTrace 实例
     */
    public static final PlayTrace instance = new PlayTrace();

    // 只保留 3 个条目
    public Map<String, Map<String, Long>> traces = new ThreeEntryCache();

    /**
     * synchronized because traces is a plain LinkedHashMap that every caller of instance shares.
     */
    private synchronized void record(String traceKey, String step, long timestamp) {
        if (TextUtils.isEmpty(traceKey)) {
            return;
        }

        Map<String, Long> steps;
        // "player_try_play" restarts a trace and discards its earlier steps. Any other step is
        // kept only after such a start and only once, so try_play, A, A keeps A's first time.
        if ("player_try_play".equals(step)) {
            // 新播放：移除旧记录，显式创建 LinkedHashMap
            traces.remove(traceKey);
            steps = new LinkedHashMap<>();
            traces.put(traceKey, steps);
        } else {
            steps = traces.get(traceKey);
            if (steps == null || steps.containsKey(step)) {
                // 没有首步记录或该步骤已记录时，丢弃本次记录
                return;
            }
        }

        steps.put(step, timestamp);
    }

    /**
     * 以当前系统时间作为时间戳记录步骤
     */
    public final void mark(String traceKey, String step) {
        final long timestamp = System.currentTimeMillis();
        record(traceKey, step, timestamp);
    }

}
