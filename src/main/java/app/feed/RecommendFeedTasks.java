package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * Work of the recommend feed that may wait until the main thread is idle after a page change.
 * submit queues a task for the next idle moment of the main thread; runNow runs at once, on the
 * caller's thread, every task still waiting.
 */
public final class RecommendFeedTasks {
    private static final List<Runnable> pending = new ArrayList<>();
    private static boolean idleScheduled;

    private RecommendFeedTasks() {
    }

    public static void submit(Runnable task) {
        synchronized (pending) {
            pending.add(task);
            if (idleScheduled) {
                return;
            }
            idleScheduled = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                runNow();
                return false;
            }
        }));
    }

    public static void runNow() {
        List<Runnable> tasks;
        synchronized (pending) {
            tasks = new ArrayList<>(pending);
            pending.clear();
            idleScheduled = false;
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
