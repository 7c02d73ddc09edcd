package app.feed;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMeasurementConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The timers of one ad in the feed: each fires its callback once playback reaches its delay.
 * Once started, the playback clock is read every TICK_MS on the main thread; a repeatable timer
 * fires again on each loop (the position falling back below its delay re-arms it).
 */
public final class AdState {
    static final long TICK_MS = 200L;

    public IMeasurementConfiguration.CurrentPositionGetter playbackClock;
    private final List<Timer> timers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private boolean running;

    /** One scheduled callback, built by AdTimerBuilder. */
    public static final class Timer {
        public final long start;
        public final int delayMs;
        public final Runnable callback;
        public final boolean repeatable;
        boolean fired;

        Timer(long start, int delayMs, Runnable callback, boolean repeatable) {
            this.start = start;
            this.delayMs = delayMs;
            this.callback = callback;
            this.repeatable = repeatable;
        }
    }

    /** Stops the clock and drops every timer. */
    public void reset() {
        running = false;
        handler.removeCallbacks(tick);
        cancelAll();
    }

    public void cancelAll() {
        timers.clear();
    }

    public void schedule(Timer timer) {
        timers.add(timer);
    }

    public void start() {
        if (!running) {
            running = true;
            handler.post(tick);
        }
    }

    private void tick() {
        if (!running) {
            return;
        }
        long position = playbackClock != null ? playbackClock.getCurrentPosition() : 0L;
        for (Timer timer : new ArrayList<>(timers)) {
            if (position < timer.delayMs) {
                if (timer.repeatable) {
                    timer.fired = false;
                }
            } else if (!timer.fired) {
                timer.fired = true;
                timer.callback.run();
                if (!timer.repeatable) {
                    timers.remove(timer);
                }
            }
        }
        handler.postDelayed(tick, TICK_MS);
    }
}
