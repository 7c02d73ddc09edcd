package app.feed;

import android.os.Handler;
import android.os.Looper;

/**
 * A step posted to the main thread at most once at a time: a request while it is posted only marks
 * it pending, and the step runs once more after the posted run.
 */
public abstract class DeferredPreload implements Runnable {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable task;
    public final int mode;
    public boolean posted;
    public boolean pending;

    public DeferredPreload(Runnable task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void run() {
        this.task.run();
        if (this.pending) {
            this.pending = false;
            this.handler.post(this);
        } else {
            this.posted = false;
        }
    }
}
