package app.feed;

import android.os.Handler;
import android.os.HandlerThread;

/** A named background thread with its own looper; its owner starts it. */
public final class WorkerThread {
    public final HandlerThread thread;

    public WorkerThread(String name) {
        this.thread = new HandlerThread(name);
    }

    /** Queues the runnable on this thread's looper; the thread must have been started. */
    public void post(Runnable runnable) {
        new Handler(thread.getLooper()).post(runnable);
    }
}
