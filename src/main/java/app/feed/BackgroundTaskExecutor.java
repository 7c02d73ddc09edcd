package app.feed;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Runs work on the main thread: at once when called there, otherwise posted to the main looper.
 */
public final class BackgroundTaskExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void mainThread(Function0<?> block) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.invoke();
        } else {
            MAIN.post(block::invoke);
        }
    }
}
