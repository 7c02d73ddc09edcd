/*
 * Lets any thread queue runnables for the main looper ahead of messages already waiting.
 * postAtFront appends to a lock-guarded pending list and sends a front-of-queue message carrying
 * drainTask. poll takes pending runnables out oldest first.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供从其他线程到主队列前端的任务派发。
 *
 */
public final class FrontOfQueueMainHandler extends Handler {
    public final Object lock;
    public final List<Runnable> pending;
    public final Runnable drainTask;

    public FrontOfQueueMainHandler(Looper looper, byte b) {
        super(looper);
        this.lock = new Object();
        this.pending = new ArrayList();
        this.drainTask = new ARunnableS2S0100000_1(this, 291);

    }

    private void enqueue(Runnable runnable) {
        synchronized (lock) {
            pending.add(runnable);
        }
    }

    public final Runnable poll() {
        Runnable task = null;
        synchronized (lock) {
            if (!pending.isEmpty()) {
                // remove(0) gives first-in, first-out order; an empty list yields null.
                task = pending.remove(0);
            }
        }
        return task;

    }

    /**
     * the runnable.
     * <p>
     * 示例：最简调用
     * mainThreadExecutor.postAtFront(runnable);
     */
    public final void postAtFront(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        enqueue(runnable);
        Message message = Message.obtain(this, drainTask);
        // Message.setAsynchronous needs API 22 or newer, so both the flag and the SDK check must
        // hold. Asynchronous messages aren't held back by sync barriers.
        if ((Boolean) PlayerPreloadFeatureFlags.asyncFrontMessage.getValue() && Build.VERSION.SDK_INT >= 22) {
            message.setAsynchronous(true);
        }
        sendMessageAtFrontOfQueue(message);

    }
}
