package app.feed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lego's queues of request tasks, one per LegoTaskType (filled in by Lego.init); the request
 * stages take them out one at a time.
 */
public final class ServiceTaskRegistry {
    public final Map<LegoTaskType, List<ChainedTask>> tasksByType = new HashMap<>();

    public synchronized boolean hasTasks(LegoTaskType type) {
        return !tasksByType.get(type).isEmpty();
    }

    /** Takes the next task of the type, or null when none waits. */
    public synchronized ChainedTask nextTask(LegoTaskType type) {
        List<ChainedTask> tasks = tasksByType.get(type);
        return tasks.isEmpty() ? null : tasks.remove(0);
    }
}
