/*
 * Process-wide holder of the latest and largest run times and start delays recorded by
 * TimedScheduledTaskRunner, with helpers that turn them into JSON. All four samples start as
 * unmeasured TaskTimings, so none is null before the first record replaces it.
 */
package app.feed;

import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class TimingStats {

    public static volatile TimingStats sInstance;

    public volatile app.feed.TaskTiming coldStart;

    public volatile app.feed.TaskTiming coldStartMax;

    public volatile app.feed.TaskTiming last;

    public volatile app.feed.TaskTiming max;

    /**
     * lastStartTime stays -1 until set. TimedScheduledTaskRunner uses it only when it is above zero.
     */
    public final AtomicLong lastStartTime;

    public TimingStats() {
        this.coldStart = new app.feed.TaskTiming();
        this.coldStartMax = new app.feed.TaskTiming();
        this.last = new app.feed.TaskTiming();
        this.max = new app.feed.TaskTiming();
        this.lastStartTime = new AtomicLong(-1);
    }

    public static TimingStats getInstance() {
        // Double-checked creation; the volatile field makes the fully built instance visible to
        // other threads.
        if (sInstance == null) {
            synchronized (TimingStats.class) {
                if (sInstance == null) {
                    sInstance = new TimingStats();
                }
            }
        }
        return sInstance;
    }

    public static JSONObject toJson(TaskTiming timing, TaskTiming task) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The latest entry passes -1 for both intervals, so it carries only source and time.
            jsonObject.put("latest", recordToJson(timing.source, timing.timeMs, -1, -1));
            jsonObject.put("max", recordToJson(task.source, task.timeMs, task.sinceLaunch, task.sinceNetChange));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject recordToJson(String name, long time, long sinceLaunch, long sinceNetChange) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("source", name);
            jsonObject.put("time", time);
            // Example: sinceLaunch -1 with sinceNetChange 3000 gives source, time and
            // net_change_interval 3000, with no cold_start_interval.
            if (sinceLaunch > 0) {
                jsonObject.put("cold_start_interval", sinceLaunch);
            }
            if (sinceNetChange > 0) {
                jsonObject.put("net_change_interval", sinceNetChange);
            }
        } catch (JSONException e) {
            // On a JSON error the partly filled object is still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
