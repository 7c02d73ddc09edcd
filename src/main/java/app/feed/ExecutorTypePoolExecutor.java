package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * TaskTypePoolExecutor looked up by ExecutorType: the executor of the TaskType of the same name, so
 * both names share one pool per type.
 */
public final class ExecutorTypePoolExecutor {
    public static final AtomicInteger poolSize = TaskTypePoolExecutor.poolSize;
    public static final AtomicBoolean useFixedPool = TaskTypePoolExecutor.useFixedPool;
    public static final AtomicBoolean httpdnsDisabled = TaskTypePoolExecutor.httpdnsDisabled;

    public final TaskTypePoolExecutor target;

    public ExecutorTypePoolExecutor(TaskTypePoolExecutor target) {
        this.target = target;
    }

    public static ExecutorTypePoolExecutor getInstance(ExecutorType type) {
        return new ExecutorTypePoolExecutor(TaskTypePoolExecutor.getInstance(TaskType.valueOf(type.name())));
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
