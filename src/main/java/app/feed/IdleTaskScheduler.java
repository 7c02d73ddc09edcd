package app.feed;

import android.os.Looper;
import android.os.MessageQueue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named queues of work that runs on the main thread when it runs out of messages. A runnable is
 * posted under a key; posting again under the same key replaces the one still waiting. A queue
 * runs its work only between start() and stop(); post() uses the feed's idle queue.
 */
public final class IdleTaskScheduler implements MessageQueue.IdleHandler {
    private static final String FEED_ON_IDLE = "task_type_feed_on_idle";
    private static final Map<String, IdleTaskScheduler> SCHEDULERS = new HashMap<>();

    private final LinkedHashMap<String, Runnable> pending = new LinkedHashMap<>();
    private boolean started;
    /**
     * Set while the feed is being dragged: the queue keeps its work waiting, even at idle, until
     * release() lets it run again.
     */
    public volatile boolean idleOnly;

    public static synchronized IdleTaskScheduler get(String type) {
        IdleTaskScheduler scheduler = SCHEDULERS.get(type);
        if (scheduler == null) {
            scheduler = new IdleTaskScheduler();
            SCHEDULERS.put(type, scheduler);
        }
        return scheduler;
    }

    public static void post(Runnable runnable, String key) {
        IdleTaskScheduler scheduler = get(FEED_ON_IDLE);
        synchronized (scheduler) {
            scheduler.pending.remove(key);
            scheduler.pending.put(key, runnable);
        }
    }

    public void start() {
        if (!started) {
            started = true;
            Looper.getMainLooper().getQueue().addIdleHandler(this);
        }
    }

    public void stop() {
        if (started) {
            started = false;
            Looper.getMainLooper().getQueue().removeIdleHandler(this);
        }
    }

    /** Ends a hold set through idleOnly, so the waiting work runs at the next idle moments. */
    public void release() {
        idleOnly = false;
    }

    @Override
    public boolean queueIdle() {
        if (idleOnly) {
            return started;
        }
        Runnable next = null;
        synchronized (this) {
            Iterator<Runnable> it = pending.values().iterator();
            if (it.hasNext()) {
                next = it.next();
                it.remove();
            }
        }
        if (next != null) {
            next.run();
        }
        return started;
    }
}
