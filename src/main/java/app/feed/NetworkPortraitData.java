/*
 * Samples two integer readings from a VideoStatsSource and a network quality label on a Timer,
 * keeping the three lists parallel and at most maxSamples long through NetworkSampleTask. The
 * lists start as shared immutable empties, and start() replaces them with mutable ones before
 * scheduling. latestSamples then returns the tail of a list that covers windowMs.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public final class NetworkPortraitData {
    public Timer timer;
    public VideoStatsSource source;
    public List<Integer> firstSamples = Collections.emptyList();
    public List<Integer> secondSamples = Collections.emptyList();
    public List<String> levelSamples = Collections.emptyList();
    public Map<Long, Float> speedByTime;
    public TimerTask sampleTask;
    public volatile int maxSamples;
    public volatile int windowMs;
    public volatile int periodMs;

    public NetworkPortraitData() {
        speedByTime = Collections.emptyMap();
        maxSamples = 100;
        periodMs = 0;
        windowMs = 120000;
    }

    /**
     * Keeps windowMs / periodMs entries: with 120000 and 5000 that is 24, so a 30-entry list gives
     * its last 24 as a subList view backed by the list, and a 10-entry list gives a copy of all of
     * it. periodMs 0, or a period longer than the window, gives a new empty list.
     */
    public final <T> List<T> latestSamples(List<T> list) {
        if (periodMs == 0) {
            return new ArrayList<>();
        } else {
            int samples = windowMs / periodMs;
            if (samples <= 0) {
                return new ArrayList<>();
            } else if (samples > list.size()) {
                return new ArrayList<>(list);
            } else {
                return list.subList(list.size() - samples, list.size());
            }
        }
    }

    /**
     * The identity checks swap each placeholder only once, and cancelling the old task before
     * scheduling a new one keeps a single sampler, which first runs 500 ms after the call; a
     * non-positive periodMs only logs a warning.
     */
    public final synchronized void start() {
        if (periodMs > 0) {
            if (firstSamples == Collections.EMPTY_LIST) {
                firstSamples = new ArrayList<>();
            }
            if (secondSamples == Collections.EMPTY_LIST) {
                secondSamples = new ArrayList<>();
            }
            if (levelSamples == Collections.EMPTY_LIST) {
                levelSamples = new ArrayList<>();
            }
            if (speedByTime == Collections.EMPTY_MAP) {
                speedByTime = new LinkedHashMap<>();
            }

            if (sampleTask != null) {
                sampleTask.cancel();
            }
            if (timer == null) {
                timer = new Timer("net-portrait-data");
            }

            sampleTask = new NetworkSampleTask(this, (byte) 0);
            this.timer.schedule(sampleTask, 500, periodMs);
        } else {
            VideoEngineLogger.warn("NetworkPortraitData", "invalid parameter");
        }
    }

    /**
     * Runs task every periodMs, or every this.periodMs when the argument is not positive, after a
     * 1 s delay, and also starts the sampler if none exists yet.
     */
    public final synchronized void scheduleTask(TimerTask task, int periodMs) {
        if (timer == null) {
            timer = new Timer("net-portrait-data");
        }

        if (periodMs <= 0) {
            periodMs = this.periodMs;
            if (periodMs <= 0) {
                VideoEngineLogger.warn("NetworkPortraitData", "invalid parameter");
                return;
            }
        }

        timer.schedule(task, 1000, periodMs);
        if (sampleTask == null) {
            sampleTask = new NetworkSampleTask(this, (byte) 0);
            timer.schedule(sampleTask, 1000, this.periodMs);
        }
    }

    /**
     * -1 when no source is attached; otherwise the value is source.getWidth().
     */
    public final int getCpuRate() {
        return (source != null) ? source.getWidth() : -1;
    }

    public final int getMemRate() {
        return (source != null) ? source.getHeight() : -1;
    }
}
