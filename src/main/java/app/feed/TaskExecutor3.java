package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * TaskExecutor2 looked up by ExecutorType: the executor of the TaskType of the same name, so
 * both names share one pool per type.
 */
public final class TaskExecutor3 {
    public static final AtomicInteger poolSize = TaskExecutor2.poolSize;
    public static final AtomicBoolean useFixedPool = TaskExecutor2.useFixedPool;
    public static final AtomicBoolean httpdnsDisabled = TaskExecutor2.httpdnsDisabled;

    public final TaskExecutor2 target;

    public TaskExecutor3(TaskExecutor2 target) {
        this.target = target;
    }

    public static TaskExecutor3 getInstance(ExecutorType type) {
        return new TaskExecutor3(TaskExecutor2.getInstance(TaskType.valueOf(type.name())));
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
