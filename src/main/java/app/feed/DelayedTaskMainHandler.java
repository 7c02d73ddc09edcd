package app.feed;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler of the given looper (the main looper, where its users create it).
 */
public class DelayedTaskMainHandler extends Handler {
    public DelayedTaskMainHandler(Looper looper) {
        super(looper);
    }
}
