/*
 * Wraps one request for an executor. call runs it through ReportManager only when it is valid,
 * using runExpired for expired requests. It then releases it via ManagerHolder.INSTANCE with false
 * whether or not it ran, and returns null.
 */
package app.feed;

import java.util.concurrent.Callable;

public class TaskCallable implements Callable {
    public final VboostCapabilityRequest task;


    public TaskCallable(VboostCapabilityRequest task) {
        this.task = task;
    }


    @Override
    public Object call() {
        if (ReportManager.getInstance().isValid(task)) {
            if (!task.expired) {
                ReportManager.getInstance().run(task);
            } else {
                ReportManager.getInstance().runExpired(task);
            }
        }

        // release
        ManagerHolder.INSTANCE.release(task, false);
        return null;
    }
}
