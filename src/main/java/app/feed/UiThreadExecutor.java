package app.feed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs work on the UI thread: at once when already there, otherwise posted to the main looper.
 * One shared instance.
 */
public final class UiThreadExecutor implements Executor {
    private static UiThreadExecutor instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized UiThreadExecutor getInstance() {
        if (instance == null) {
            instance = new UiThreadExecutor();
        }
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
