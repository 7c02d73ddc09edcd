package app.feed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread after a delay. */
public final class DelayedUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DelayedUtil() {
    }

    public static void postDelayedOnMain(long delayMillis, Runnable runnable) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
