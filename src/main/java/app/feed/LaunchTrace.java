package app.feed;

import android.app.Activity;
import android.os.MessageQueue;

/**
 * The home activity's launch trace; its handle is registered on the main looper at the first
 * window focus. What the handle recorded is not known: it runs once and records nothing.
 */
public final class LaunchTrace {
    public final Activity activity;
    public final MessageQueue.IdleHandler handle = () -> false;

    public LaunchTrace(Activity activity) {
        this.activity = activity;
    }
}
