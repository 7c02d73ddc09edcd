/*
 * Detects repeated clicks per view using millisecond timestamps kept in a WeakHashMap, so the
 * entries do not keep views alive; a null view never counts as rapid.
 */
package app.feed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewClickThrottle {
    public static final WeakHashMap<View, Long> viewTimestamps = new WeakHashMap<>();

    public static boolean isRapidClick(View view, long interval) {
        if (view == null) {
            return false;
        }
        WeakHashMap<View, Long> timestamps = viewTimestamps;
        Long lastClick = timestamps.get(view);
        long now = System.nanoTime() / 1000000L;
        if (lastClick == null) {
            timestamps.put(view, now);
            return false;
        }
        // A rejected click keeps the old time, so with an interval of 500, clicks at 0, 300 and
        // 600 return false, true and false.
        if (now - lastClick <= interval) {
            return true;
        }
        timestamps.put(view, now);
        return false;
    }
}
