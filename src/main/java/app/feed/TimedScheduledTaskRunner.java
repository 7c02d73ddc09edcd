/*
 * Wraps a ScheduledTask to run it. For NETWORK and HTTPDNS_IO tasks, while
 * TaskTypePoolExecutor.enabled holds, it records run time and start delay into the TimingStats
 * singleton. It also removes finished one-shot tasks from their executor's runnable and future
 * maps, whether the run succeeded or threw.
 */
package app.feed;

import android.os.SystemClock;
import android.text.TextUtils;

public final class TimedScheduledTaskRunner implements Runnable {
    public final ScheduledTask task;

    public TimedScheduledTaskRunner(ScheduledTask scheduledTask, byte b) {
        this.task = scheduledTask;
    }

    @Override
    public final void run() {
        try {
            long startTime = SystemClock.elapsedRealtime();
            if (this.task.isPeriodic()) {
                ScheduledTask scheduledTask = this.task;
                // Counted before the run, so the first run sees runCount 1.
                scheduledTask.runCount++;
            }
            this.task.run();
            if (TaskTypePoolExecutor.enabled.get()) {
                TimingStats instance = TimingStats.getInstance();
                ScheduledTask scheduledTask2 = this.task;
                if (scheduledTask2 != null && (scheduledTask2.executorType == TaskType.HTTPDNS_IO || scheduledTask2.executorType == TaskType.NETWORK)) {
                    long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
                    TaskTiming taskTiming = new TaskTiming();
                    taskTiming.timeMs = elapsedRealtime;
                    String name = scheduledTask2.getClass().getName();
                    // Names starting with com are cut to the text after the last occurrence of
                    // char 46; other names are kept whole.
                    if (!TextUtils.isEmpty(name) && name.startsWith("com")) {
                        name = name.substring(name.lastIndexOf(46) + 1);
                    }
                    taskTiming.source = name;
                    // Milliseconds since InitTiming's ok3End, taken from the wall clock, unlike
                    // the elapsed-time measures.
                    taskTiming.sinceLaunch = System.currentTimeMillis() - InitTiming.getInstance().ok3End;
                    if (instance.lastStartTime.get() > 0) {
                        taskTiming.sinceNetChange = System.currentTimeMillis() - instance.lastStartTime.get();
                    }
                    instance.last = taskTiming;
                    // max starts with timeMs -1, so the first measured run, even one of 0 ms,
                    // becomes the maximum.
                    if (elapsedRealtime > instance.max.timeMs) {
                        instance.max = taskTiming;
                    }
                    // Start delay is measured only for the first run, because later periodic runs
                    // are timed from the previous run, not from deadline.
                    if ((scheduledTask2.isPeriodic() && scheduledTask2.runCount == 1) || !scheduledTask2.isPeriodic()) {
                        // Delay between the planned start time and the actual start
                        long waitTime = startTime - scheduledTask2.deadline;
                        // Example: deadline 10500 and start 10530 record 30 ms; a start at or
                        // before the deadline records nothing.
                        if (waitTime > 0) {
                            TaskTiming taskTiming2 = new TaskTiming();
                            taskTiming2.timeMs = waitTime;
                            taskTiming2.source = name;
                            taskTiming2.sinceLaunch = System.currentTimeMillis() - InitTiming.getInstance().ok3End;
                            if (instance.lastStartTime.get() > 0) {
                                taskTiming2.sinceNetChange = System.currentTimeMillis() - instance.lastStartTime.get();
                            }
                            instance.coldStart = taskTiming2;
                            if (waitTime > instance.coldStartMax.timeMs) {
                                instance.coldStartMax = taskTiming2;
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // The throw is swallowed, which keeps a periodic task on its fixed-delay schedule; a
            // ScheduledThreadPoolExecutor stops repeating a task whose run throws.
            if (!this.task.isPeriodic()) {
                TaskTypePoolExecutor.getInstance(this.task.executorType).runnables.remove(this.task);
                TaskTypePoolExecutor.getInstance(this.task.executorType).futures.remove(this.task);
                return;
            }
            return;
        }
        // One-shot tasks are done. Periodic ones stay mapped so that cancel can still stop them.
        if (!this.task.isPeriodic()) {
            TaskTypePoolExecutor.getInstance(this.task.executorType).runnables.remove(this.task);
            TaskTypePoolExecutor.getInstance(this.task.executorType).futures.remove(this.task);
        }
    }
}
