package app.feed;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Jobs kept by channel key: a key is registered, may be given a task, and the task runs on demand
 * until the key is unregistered. A token change marks the scheduler dirty.
 */
public final class ChannelJobScheduler {
    public static final ChannelJobScheduler INSTANCE = new ChannelJobScheduler();
    public static final ChannelJobScheduler instance = INSTANCE;

    private final Set<ChannelKey> registered = ConcurrentHashMap.newKeySet();
    private final Map<ChannelKey, Runnable> tasks = new ConcurrentHashMap<>();
    public volatile boolean dirty;

    private ChannelJobScheduler() {
    }

    public void register(ChannelKey key) {
        registered.add(key);
    }

    /** Drops the key and any task it holds. */
    public void unregister(ChannelKey key) {
        registered.remove(key);
        tasks.remove(key);
    }

    /** Keeps the task for the key (registering it), replacing an earlier one. */
    public void schedule(ChannelKey key, Runnable task) {
        registered.add(key);
        tasks.put(key, task);
    }

    public boolean isScheduled(ChannelKey key) {
        return tasks.containsKey(key);
    }

    /** Runs the key's task on the calling thread; nothing happens when it has none. */
    public void run(ChannelKey key) {
        Runnable task = tasks.get(key);
        if (task != null) {
            task.run();
        }
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
