package app.feed;

import android.os.Handler;
import android.os.Message;

/**
 * Wraps the main thread handler's callback: a SCHEDULE_CRASH message (the system asking the app
 * to crash itself) is swallowed, every other message goes to the wrapped callback, and with none,
 * on to the handler itself.
 */
public final class CrashHookCallback implements Handler.Callback {
    public final Handler.Callback wrapped;
    public final Integer scheduleCrash;

    public CrashHookCallback(Handler.Callback wrapped, Integer scheduleCrash) {
        this.wrapped = wrapped;
        this.scheduleCrash = scheduleCrash;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (scheduleCrash != null && msg.what == scheduleCrash) {
            return true;
        }
        return wrapped != null && wrapped.handleMessage(msg);
    }
}
