package app.feed;

import android.os.Handler;
import android.os.Looper;

/**
 * The shared handler of the main looper.
 */
public final class MainHandlerHolder {
    public static final MainHandlerHolder INS = new MainHandlerHolder();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Handler mainHandler = handler;

    private MainHandlerHolder() {
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
