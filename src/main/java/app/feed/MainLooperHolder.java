package app.feed;

import android.os.Looper;
import android.os.MessageQueue;

/**
 * Handlers run when the main looper goes idle.
 */
public final class MainLooperHolder {
    private MainLooperHolder() {
    }

    public static void register(MessageQueue.IdleHandler handler) {
        Looper.getMainLooper().getQueue().addIdleHandler(handler);
    }
}
