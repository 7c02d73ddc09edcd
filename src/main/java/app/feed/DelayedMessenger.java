/*
 * Schedules numbered messages on a main-looper handler whose handling resets the download state to
 * NONE, whatever the code. Each code has a fixed delay, and a code already pending is not queued
 * again, so its first deadline stands.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

public final class DelayedMessenger {

    public static final DelayedMessenger INSTANCE = new DelayedMessenger();
    /**
     * Second name for the same object, not a separate messenger.
     */
    public static final DelayedMessenger instance = INSTANCE;

    public final Handler handler;

    public DelayedMessenger() {
        Looper looper = Looper.getMainLooper();
        // Bound to the main looper, so the reset always runs on the main thread, whichever thread
        // scheduled it.
        handler = new ResetHandler(looper);
    }

    public final void scheduleMessage(int what) {
        // Example: scheduling 2 at t=0 and again at t=5s still fires once, at t=20s, because the
        // second call returns here.
        if (handler.hasMessages(what)) {
            return;
        }

        // Delays by code: 1 and 7 wait 3 s, 6 waits 8 s, 2, 4 and 8 wait 20 s, and 3 and 5 go out
        // at once. Any other code is ignored.
        switch (what) {
            case 1:
                handler.sendEmptyMessageDelayed(what, 3000L);
                return;
            case 2:
                handler.sendEmptyMessageDelayed(what, 20000L);
                return;
            case 3:
                handler.sendEmptyMessage(what);
                return;
            case 4:
                handler.sendEmptyMessageDelayed(what, 20000L);
                return;
            case 5:
                handler.sendEmptyMessage(what);
                return;
            case 6:
                handler.sendEmptyMessageDelayed(what, 8000L);
                return;
            case 7:
                handler.sendEmptyMessageDelayed(what, 3000L);
                return;
            case 8:
                handler.sendEmptyMessageDelayed(what, 20000L);
                return;
            default:
                return;
        }
    }

    /**
     * Removes every pending message with this code; does nothing if none is queued.
     */
    public final void cancelMessage(int what) {
        if (handler.hasMessages(what)) {
            handler.removeMessages(what);
        }
    }
}
