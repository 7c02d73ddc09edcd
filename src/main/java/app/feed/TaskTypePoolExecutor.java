/*
 * Runs ScheduledTasks on one executor per TaskType, created lazily by getInstance and kept in
 * instances. It tracks each scheduled task's runner and Future so that cancel can withdraw it, and
 * TimedScheduledTaskRunner removes non-periodic tasks from those maps after they run. Separately,
 * a single daemon thread named crash-worker runs posted work in order. postDelayed records each
 * pending delay so that Worker.removeCallbacks can cancel it.
 */
package app.feed;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskTypePoolExecutor {
    // When false, only HTTPDNS_EXECUTE may run on a plain thread pool
    public static boolean strictMode = true;
    public static final ConcurrentHashMap<TaskType, TaskTypePoolExecutor> instances = new ConcurrentHashMap<>();
    /**
     * Thread count for HTTPDNS_EXECUTE, read when that executor is built, so later changes do not
     * resize an existing one.
     */
    public static final AtomicInteger poolSize = new AtomicInteger(6);
    /**
     * Picks a plain fixed pool over a scheduled one for HTTPDNS_EXECUTE; it too is read only at
     * construction.
     */
    public static final AtomicBoolean useFixedPool = new AtomicBoolean(false);
    /**
     * When set, requests for HTTPDNS_IO get the NETWORK executor.
     */
    public static final AtomicBoolean httpdnsDisabled = new AtomicBoolean(false);
    public static final AtomicBoolean enabled = new AtomicBoolean(true);
    public final ConcurrentHashMap<ScheduledTask, Future> futures = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<ScheduledTask, Runnable> runnables = new ConcurrentHashMap<>();
    public final ThreadPoolExecutor executor;
    public final TaskType type;

    // The crash reporter's own worker: one thread running its file and report work in order.
    private static volatile Thread workerThread;
    private static final ScheduledThreadPoolExecutor worker = new ScheduledThreadPoolExecutor(1, runnable -> {
        Thread thread = new Thread(runnable, "crash-worker");
        thread.setDaemon(true);
        workerThread = thread;
        return thread;
    });

    /** The worker's thread, or null before its first task. */
    public static Thread getThread() {
        return workerThread;
    }

    public static void post(Runnable runnable) {
        worker.execute(runnable);
    }

    public static void submit(Runnable runnable) {
        worker.execute(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        Future<?>[] holder = new Future<?>[1];
        // Under the lock, the entry is in pending before the task can remove it.
        synchronized (pending) {
            // The task first drops its own pending entry and then runs. It matches on this Future,
            // so a newer post of the same runnable keeps its entry.
            holder[0] = worker.schedule(() -> {
                synchronized (pending) {
                    pending.remove(runnable, holder[0]);
                }
                runnable.run();
            }, delayMillis, TimeUnit.MILLISECONDS);
            pending.put(runnable, holder[0]);
        }
    }

    // Delayed tasks of the crash worker not yet started, so that they can be withdrawn.
    private static final ConcurrentHashMap<Runnable, Future<?>> pending = new ConcurrentHashMap<>();
    private static final Worker WORKER = new Worker();

    /** The crash worker, for withdrawing tasks posted to it. */
    public static Worker getInstance() {
        return WORKER;
    }

    /** The crash worker's handle. */
    public static final class Worker {
        /** Withdraws the delayed task if it has not started yet. */
        public void removeCallbacks(Runnable runnable) {
            Future<?> future = pending.remove(runnable);
            if (future != null) {
                // cancel(false) leaves a task that has already started to run to completion.
                future.cancel(false);
            }
        }
    }

    public static TaskTypePoolExecutor getInstance(TaskType taskType) {
        if (taskType == null) {
            throw new IllegalArgumentException("");
        }
        // Remapping happens before the lookup, so HTTPDNS_IO and NETWORK share one executor while
        // httpdnsDisabled is set.
        if (httpdnsDisabled.get() && taskType == TaskType.HTTPDNS_IO) {
            taskType = TaskType.NETWORK;
        }
        // Double-checked creation: the lock is taken only on a miss, and the second check stops
        // two racing callers from each building an executor.
        if (instances.get(taskType) == null) {
            synchronized (TaskTypePoolExecutor.class) {
                if (instances.get(taskType) == null) {
                    instances.put(taskType, new TaskTypePoolExecutor(taskType));
                }
            }
        }
        return instances.get(taskType);
    }

    public TaskTypePoolExecutor(TaskType taskType) {
        this.type = taskType;
        // HTTPDNS_EXECUTE gets poolSize threads (6 unless changed). Every other type gets a
        // single-thread scheduled executor, so its tasks run one at a time.
        if (taskType == TaskType.HTTPDNS_EXECUTE) {
            if (useFixedPool.get()) {
                // A fixed pool with an unbounded queue, built with the default thread factory, so
                // its threads do not get ttnet names.
                this.executor = new ThreadPoolExecutor(poolSize.get(), poolSize.get(), 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                return;
            }
            this.executor = new ScheduledThreadPoolExecutor(poolSize.get(), new OkDnsIoPriority(taskType));
            return;
        }
        this.executor = new ScheduledThreadPoolExecutor(1, new OkDnsIoPriority(taskType));
    }

    public final void schedule(ScheduledTask scheduledTask) {
        if (scheduledTask == null) {
            return;
        }
        scheduledTask.executorType = this.type;
        // Example: delayMs 500 scheduled at elapsed time 10000 gives deadline 10500. The runner
        // reports any later start as waiting time.
        scheduledTask.deadline = SystemClock.elapsedRealtime() + scheduledTask.delayMs;
        try {
            TimedScheduledTaskRunner taskRunner2 = new TimedScheduledTaskRunner(scheduledTask, (byte) 0);
            Future future;
            if (this.executor instanceof ScheduledThreadPoolExecutor) {
                if (scheduledTask.isPeriodic()) {
                    // Fixed delay: each period counts from the end of the previous run, so a slow
                    // run pushes the later ones back.
                    future = ((ScheduledThreadPoolExecutor) this.executor).scheduleWithFixedDelay(taskRunner2, scheduledTask.delayMs, scheduledTask.periodMs, scheduledTask.timeUnit);
                } else {
                    future = ((ScheduledThreadPoolExecutor) this.executor).schedule(taskRunner2, scheduledTask.delayMs, scheduledTask.timeUnit);
                }
            } else if (strictMode || this.type == TaskType.HTTPDNS_EXECUTE) {
                // A plain pool runs the task as soon as a thread is free, ignoring delayMs and
                // periodMs, and without the timing runner.
                future = this.executor.submit((Runnable) scheduledTask);
            } else {
                // The error is caught below, so the task is neither run nor recorded.
                throw new AssertionError();
            }
            // Recorded only after scheduling succeeds, so a failed schedule leaves nothing for
            // cancel to find.
            this.runnables.put(scheduledTask, taskRunner2);
            this.futures.put(scheduledTask, future);
        } catch (Throwable th) {
        }
    }

    public final void cancel(ScheduledTask scheduledTask) {
        try {
            Runnable runnable = this.runnables.remove(scheduledTask);
            if (runnable != null) {
                this.executor.remove(runnable);
            }
            Future future = this.futures.remove(scheduledTask);
            if (future != null) {
                // Interrupts a run in progress and stops any further periodic runs.
                future.cancel(true);
            }
        } catch (Throwable th) {
        }
    }
}
