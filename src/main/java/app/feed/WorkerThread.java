package app.feed;

import android.os.HandlerThread;

/** A named background thread with its own looper; its owner starts it. */
public final class WorkerThread {
    public final HandlerThread thread;

    public WorkerThread(String name) {
        this.thread = new HandlerThread(name);
    }
}
