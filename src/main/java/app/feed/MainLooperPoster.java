package app.feed;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public final class MainLooperPoster {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainLooperPoster() {
    }

    public static Handler getHandler() {
        return handler;
    }

    public static void post3(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed2(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
