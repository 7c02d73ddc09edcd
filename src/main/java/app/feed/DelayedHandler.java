package app.feed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread: at once when already on it, or after a delay. */
public final class DelayedHandler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DelayedHandler() {
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runDelayed(long delayMillis, Runnable runnable) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
