/*
 * Schedules a delayed what-0 message on one shared DismissHandler bound to the main looper,
 * passing the task type in arg1.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class PushDelayedTask {
    public final int type;
    public static final Handler handler = new DismissHandler(Looper.getMainLooper());
    public long delaySeconds;

    public PushDelayedTask(int type, long delaySeconds) {
        this(type, delaySeconds, (byte) 0);
    }

    public PushDelayedTask(int type, long delaySeconds, byte marker) {
        this.type = type;
        this.delaySeconds = delaySeconds;
    }

    public void schedule() {
        // Removing pending what-0 messages first leaves at most one scheduled message across all
        // tasks, so a new schedule replaces the old one. The delay is converted to milliseconds,
        // so 5 seconds becomes 5000.
        handler.removeMessages(0);
        handler.sendMessageDelayed(Message.obtain(handler, 0, this.type, 0), this.delaySeconds * 1000L);
    }
}
