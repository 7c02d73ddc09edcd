package app.feed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

/** A handler on a thread of its own, for the short tasks that change thread priorities. */
public final class PriorityHandler {
    public static final Handler handler;

    static {
        HandlerThread thread = new HandlerThread("priority-handler", Process.THREAD_PRIORITY_DEFAULT);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private PriorityHandler() {
    }
}
