package app.feed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Retries a failed settings request: once started, fires the trigger after 10 s, then after twice
 * as long each time (at most 10 min), until stop().
 */
public final class SettingsPoller {
    private static final long FIRST_DELAY_MS = 10_000L;
    private static final long MAX_DELAY_MS = 600_000L;

    public final AtomicBoolean polling = new AtomicBoolean(false);
    public final SyncTrigger trigger;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long delayMs = FIRST_DELAY_MS;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!polling.get()) {
                return;
            }
            trigger.onTrigger();
            delayMs = Math.min(delayMs * 2, MAX_DELAY_MS);
            handler.postDelayed(this, delayMs);
        }
    };

    public SettingsPoller(SyncTrigger trigger) {
        this.trigger = trigger;
    }

    /** Schedules the first retry; the caller has just set polling. */
    public void poll() {
        handler.removeCallbacks(tick);
        delayMs = FIRST_DELAY_MS;
        handler.postDelayed(tick, delayMs);
    }

    public void stop() {
        polling.set(false);
        handler.removeCallbacks(tick);
    }
}
