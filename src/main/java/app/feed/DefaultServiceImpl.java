package app.feed;

import android.os.SystemClock;
import android.util.Pair;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The boot timer (ServiceHolder.instance). A span opens with markStart and closes with markEnd
 * under the same key; its length in uptime milliseconds lands in timestamps under that key. A span
 * started with coldBootOnly is skipped unless this is a cold boot. The other start and end names
 * are the same two calls under the names their callers use.
 */
public final class DefaultServiceImpl {
    public volatile boolean isColdBoot;
    /** Uptime and wall-clock time at application attach. */
    public volatile long startTime;
    public volatile long startTimeWall;
    public volatile boolean isPerfTest;
    public final Map<String, Long> timestamps = new ConcurrentHashMap<>();
    public final Map<String, Long> openSpans = new ConcurrentHashMap<>();
    /** String facts about the boot, by key. */
    public final Map<String, String> values = new ConcurrentHashMap<>();

    /** State of the first feed load, set by the feed fetchers. */
    public volatile boolean coldBootFeedReady;
    public volatile long feedLoadMillis;
    public volatile int feedStatus;
    public volatile int errorCode;
    public volatile int bytesRead;
    public volatile long parseStage;
    public volatile String requestIndex;
    public volatile Map<String, String> fallbackErrorInfo;

    /** The byte only tells this constructor apart; it carries nothing. */
    public DefaultServiceImpl(byte unused) {
    }

    public void markStart(String key, boolean coldBootOnly) {
        if (coldBootOnly && !isColdBoot) {
            return;
        }
        openSpans.put(key, SystemClock.uptimeMillis());
    }

    /** Ends a span; one that was never started (or was skipped) records nothing. */
    public void markEnd(String key, boolean coldBootOnly) {
        Long start = openSpans.remove(key);
        if (start == null || (coldBootOnly && !isColdBoot)) {
            return;
        }
        timestamps.put(key, SystemClock.uptimeMillis() - start);
    }

    public void begin(String key, boolean coldBootOnly) {
        markStart(key, coldBootOnly);
    }

    public void checkpoint(String key, boolean coldBootOnly) {
        markStart(key, coldBootOnly);
    }

    public void end(String key, boolean coldBootOnly) {
        markEnd(key, coldBootOnly);
    }

    public void start(String key, boolean coldBootOnly) {
        markStart(key, coldBootOnly);
    }

    public void stop(String key, boolean coldBootOnly) {
        markEnd(key, coldBootOnly);
    }

    public void startMonitor(String key, boolean coldBootOnly) {
        markStart(key, coldBootOnly);
    }

    public void stopMonitor(String key, boolean coldBootOnly) {
        markEnd(key, coldBootOnly);
    }

    public void beginTrace(String key, boolean coldBootOnly) {
        markStart(key, coldBootOnly);
    }

    public void endTrace(String key, boolean coldBootOnly) {
        markEnd(key, coldBootOnly);
    }

    public void beginSection(String key, boolean coldBootOnly) {
        markStart(key, coldBootOnly);
    }

    public void endSection(String key, boolean coldBootOnly) {
        markEnd(key, coldBootOnly);
    }

    /** Set by the home activity once its first page selection has been seen. */
    public volatile boolean firstPageSeen;
    /** Why the user broke off the cold boot: 1 pause, 2 stop, 3 page swipe; 0 while it runs. */
    public volatile int interruptReason;

    /** The launch was broken off: cold-boot-only spans are no longer measured from here on. */
    public void interrupt(int reason) {
        if (isColdBoot) {
            isColdBoot = false;
            interruptReason = reason;
        }
    }

    /** Ends the boot measurement: spans still open can no longer be measured and are dropped. */
    public void complete(int reason) {
        openSpans.clear();
    }

    /** interrupt and complete under the names the home page uses (reason 4: a top tab switch). */
    public void begin(int reason) {
        interrupt(reason);
    }

    public void end(int reason) {
        complete(reason);
    }

    /** Opens a span closed later by finish under the same key (any boot). */
    public void mark(String key) {
        markStart(key, false);
    }

    public void record(String key, String value) {
        values.put(key, value);
    }

    public void report(String key, String value) {
        values.put(key, value);
    }

    // The first-frame side of the launch trace (FeedPlaybackListener, under ServiceHolder.tracer).
    /** Whether the trace summary is built at the first frame. */
    public volatile boolean enabled;
    /** Start and end uptime of each span closed through recordMark or finish. */
    public final Map<String, Pair<Long, Long>> timeRanges = new ConcurrentHashMap<>();
    /** Feed times still to be reported; while any is pending, an uncached first feed is not reported yet. */
    public final Map<String, Long> pendingFeedTimes = new ConcurrentHashMap<>();
    /** Whether the first feed shown came from the cache. */
    public volatile boolean cachedFeed;

    /** Whether a span under this key was started (it may have ended since). */
    public boolean hasMark(String key) {
        return openSpans.containsKey(key) || timestamps.containsKey(key);
    }

    /** Whether the span under this key has ended. */
    public boolean isMarked(String key) {
        return timestamps.containsKey(key);
    }

    public void recordFlag(String key, boolean coldBootOnly) {
        markStart(key, coldBootOnly);
    }

    /** Ends a span at the given uptime instead of now. */
    public void recordMark(String key, long uptime, boolean coldBootOnly) {
        Long start = openSpans.remove(key);
        if (start == null || (coldBootOnly && !isColdBoot)) {
            return;
        }
        timestamps.put(key, uptime - start);
        timeRanges.put(key, new Pair<>(start, uptime));
    }

    public void finish(String key) {
        finish(key, false);
    }

    public void finish(String key, boolean coldBootOnly) {
        recordMark(key, SystemClock.uptimeMillis(), coldBootOnly);
    }
}
