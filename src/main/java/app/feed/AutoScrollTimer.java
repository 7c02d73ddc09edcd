package app.feed;

import android.os.Handler;
import android.os.Looper;

/** Moves the feed on once the delay has passed, unless cancelled first. */
public class AutoScrollTimer implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final long delay;
    public final AutoScrollManager manager;

    public AutoScrollTimer(long delay, AutoScrollManager manager) {
        this.delay = delay;
        this.manager = manager;
    }

    public void start() {
        MAIN.postDelayed(this, delay);
    }

    public void cancel() {
        MAIN.removeCallbacks(this);
    }

    @Override
    public void run() {
        manager.tryAutoScrollNext();
    }
}
