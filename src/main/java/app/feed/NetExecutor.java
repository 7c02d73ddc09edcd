/*
 * Hands runnables to a shared TaskScheduler as PriorityTask objects, taking priority, sub-priority
 * and queue position from a PriorityRunnable and using defaults for any other runnable. Null
 * runnables are ignored.
 */
package app.feed;

import java.util.concurrent.Executor;

public final class NetExecutor implements Executor {

    public static volatile TaskScheduler sExecutor;

    @Override
    public final void execute(Runnable runnable) {
        if (runnable != null) {
            Priority priority;
            int priority1;
            boolean needSchedulerFirst;
            if (runnable instanceof PriorityRunnable) {
                PriorityRunnable priorityRunnable;

                priorityRunnable = (PriorityRunnable) runnable;
                int l2 = priorityRunnable.getPriority();
                // Levels 0 to 3 map to LOW, NORMAL, HIGH and IMMEDIATE; any other value, such as
                // 7, falls back to NORMAL.
                if (l2 == 0) {
                    priority = Priority.LOW;
                } else if (1 == l2) {
                    priority = Priority.NORMAL;
                } else if (2 == l2) {
                    priority = Priority.HIGH;
                } else if (3 == l2) {
                    priority = Priority.IMMEDIATE;
                } else {
                    priority = Priority.NORMAL;
                }
                needSchedulerFirst = priorityRunnable.isScheduleFirst();
                priority1 = priorityRunnable.getSubPriority();
            } else {
                priority = Priority.NORMAL;
                needSchedulerFirst = false;
                priority1 = 0;
            }
            // Lazily obtain the shared scheduler.
            if (sExecutor == null) {
                sExecutor = TaskDispatcher.getInstance();
            }

            PriorityTask task = new PriorityTask("NetExecutor", priority, priority1, runnable);
            // A PriorityRunnable with level 2 and isScheduleFirst true becomes a HIGH task placed
            // with scheduleFirst; plain runnables always go through scheduleLast.
            if (needSchedulerFirst) {
                sExecutor.scheduleFirst(task);
            } else {
                sExecutor.scheduleLast(task);
            }
        }
    }
}
