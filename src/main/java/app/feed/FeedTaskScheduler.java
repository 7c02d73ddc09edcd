package app.feed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds back launch work until the feed has loaded its first data: tasks submitted before
 * runPending() wait, and so do tasks of a paused type until their type is resumed. MAIN tasks run
 * on the main thread, the others on the shared pool.
 */
public final class FeedTaskScheduler {
    public static final FeedTaskScheduler instance = new FeedTaskScheduler();

    private final List<LegoTask> pending = new ArrayList<>();
    private final Set<TaskType> paused = EnumSet.noneOf(TaskType.class);
    private boolean feedLoaded;

    public synchronized void submit(LegoTask task) {
        if (feedLoaded && !paused.contains(task.type())) {
            execute(task);
        } else {
            pending.add(task);
        }
    }

    /** The feed has its data: from now on tasks run, the waiting ones first. */
    public static void runPending() {
        synchronized (instance) {
            instance.feedLoaded = true;
            instance.drain();
        }
    }

    public static void pause(TaskType type) {
        synchronized (instance) {
            instance.paused.add(type);
        }
    }

    public static void resume(TaskType type) {
        synchronized (instance) {
            instance.paused.remove(type);
            if (instance.feedLoaded) {
                instance.drain();
            }
        }
    }

    private void drain() {
        Iterator<LegoTask> it = pending.iterator();
        while (it.hasNext()) {
            LegoTask task = it.next();
            if (!paused.contains(task.type())) {
                it.remove();
                execute(task);
            }
        }
    }

    private static void execute(LegoTask task) {
        Runnable run = () -> task.run(PlayerKitAppContext.application);
        if (task.type() == TaskType.MAIN) {
            new Handler(Looper.getMainLooper()).post(run);
        } else {
            ThreadPools.getExecutor().execute(run);
        }
    }
}
