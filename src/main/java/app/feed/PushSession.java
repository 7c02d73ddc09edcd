package app.feed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The push interaction session opened at push start-up (see PushInteractionStarter): active from
 * startTime until message 2 reaches the handler, which ends it.
 */
public final class PushSession {
    public static final int MSG_END = 2;
    public static final AtomicBoolean active = new AtomicBoolean(false);
    public static volatile long startTime;
    private static Handler handler;

    private PushSession() {
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), msg -> {
                if (msg.what != MSG_END) {
                    return false;
                }
                active.set(false);
                return true;
            });
        }
        return handler;
    }
}
