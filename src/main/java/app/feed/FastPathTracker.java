package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Tells whether the user is scrolling fast through the feed: plays that follow each other within
 * the window make the path active. While active, preload submissions are parked in pendingTask;
 * once a window passes without a new play the path settles and the parked task runs.
 */
public final class FastPathTracker {
    private static final long WINDOW_MS = 500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable settle = this::settle;
    private long lastPlayTime;

    public boolean active;
    public Runnable pendingTask;

    /** Called on each play. */
    public void update() {
        long now = SystemClock.elapsedRealtime();
        active = lastPlayTime > 0 && now - lastPlayTime < WINDOW_MS;
        lastPlayTime = now;
        handler.removeCallbacks(settle);
        if (active) {
            handler.postDelayed(settle, WINDOW_MS);
        }
    }

    private void settle() {
        active = false;
        Runnable task = pendingTask;
        pendingTask = null;
        if (task != null) {
            task.run();
        }
    }
}
