package app.feed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lego's queues of start-up tasks, one per TaskType (filled in by Lego.init). The stage stores
 * queue tasks here and take them out one at a time to run; register (also registerTask, track)
 * makes sure a task has run, running it at once on the calling thread unless it has already been
 * taken, so each task runs once.
 */
public final class LoadStore {
    public Context context;
    /** The tasks of each type taken out of the queue and not finished yet. */
    public final Map<TaskType, List<LegoTaskInfo>> tasksByType = new HashMap<>();
    /** The tasks of each type waiting to run, the next one first. */
    public final Map<TaskType, List<LegoTaskInfo>> pendingTasksByType = new HashMap<>();
    private final Set<LegoTaskInfo> taken = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public synchronized void addTask(TaskType type, LegoTaskInfo task) {
        pendingTasksByType.get(type).add(task);
    }

    public synchronized void addTask(TaskType type, List<? extends LegoTaskInfo> tasks) {
        pendingTasksByType.get(type).addAll(tasks);
    }

    public void addTasks(TaskType type, List<? extends LegoTaskInfo> tasks) {
        addTask(type, tasks);
    }

    public synchronized void addTaskFirst(TaskType type, LegoTaskInfo task) {
        pendingTasksByType.get(type).add(0, task);
    }

    public synchronized boolean hasPending(TaskType type) {
        return !pendingTasksByType.get(type).isEmpty();
    }

    public boolean hasTasks(TaskType type) {
        return hasPending(type);
    }

    public synchronized LegoTaskInfo peekTask(TaskType type) {
        List<LegoTaskInfo> pending = pendingTasksByType.get(type);
        return pending.isEmpty() ? null : pending.get(0);
    }

    /** Takes the next waiting task of the type to run, skipping tasks already taken; null if none. */
    public synchronized LegoTask pollTask(TaskType type) {
        List<LegoTaskInfo> pending = pendingTasksByType.get(type);
        while (!pending.isEmpty()) {
            LegoTaskInfo task = pending.remove(0);
            if (taken.add(task)) {
                tasksByType.get(type).add(task);
                return (LegoTask) task;
            }
        }
        return null;
    }

    public LegoTask nextTask(TaskType type) {
        return pollTask(type);
    }

    /**
     * Orders the waiting tasks of the type by priority, highest first (equal ones keep their
     * order), and tells whether any are waiting.
     */
    public synchronized boolean drainStage(TaskType type) {
        List<LegoTaskInfo> pending = pendingTasksByType.get(type);
        pending.sort((a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        return !pending.isEmpty();
    }

    /** Runs every waiting task of the type now, in order, on the calling thread. */
    public void flushTasks(TaskType type) {
        LegoTask task;
        while ((task = pollTask(type)) != null) {
            finishTask(task);
        }
    }

    public void register(LegoTask task) {
        track(task);
    }

    public void registerTask(LegoTask task) {
        track(task);
    }

    public void runTask(LegoTaskInfo task) {
        track(task);
    }

    /** Runs the task on the calling thread unless it has been taken to run already. */
    public void track(LegoTaskInfo task) {
        if (taken.add(task)) {
            task.run(context);
        }
    }

    /**
     * Runs a task taken out by pollTask with the store's context (the stage runnables on the work
     * executor only call this), then drops it from the taken ones.
     */
    public void finishTask(LegoTaskInfo task) {
        task.run(context);
        synchronized (this) {
            for (List<LegoTaskInfo> running : tasksByType.values()) {
                running.remove(task);
            }
        }
    }
}
