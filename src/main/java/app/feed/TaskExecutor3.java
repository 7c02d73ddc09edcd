package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * TaskTypePoolExecutor looked up by ExecutorType: the executor of the TaskType of the same name, so
 * both names share one pool per type.
 */
public final class TaskExecutor3 {
    public static final AtomicInteger poolSize = TaskTypePoolExecutor.poolSize;
    public static final AtomicBoolean useFixedPool = TaskTypePoolExecutor.useFixedPool;
    public static final AtomicBoolean httpdnsDisabled = TaskTypePoolExecutor.httpdnsDisabled;

    public final TaskTypePoolExecutor target;

    public TaskExecutor3(TaskTypePoolExecutor target) {
        this.target = target;
    }

    public static TaskExecutor3 getInstance(ExecutorType type) {
        return new TaskExecutor3(TaskTypePoolExecutor.getInstance(TaskType.valueOf(type.name())));
    }

    public void schedule2(ScheduledTask task) {
        target.schedule(task);
    }

    public void submit(ScheduledTask task) {
        target.schedule(task);
    }

    public void cancel(ScheduledTask task) {
        target.cancel(task);
    }
}
