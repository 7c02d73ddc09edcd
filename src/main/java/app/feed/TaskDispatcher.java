/*
 * A process-wide scheduler that stamps each non-cancelled task with a global sequence number and
 * routes it by priority and delay into TaskPools. IMMEDIATE tasks go straight to the immediate
 * executor. Delayed tasks are posted to the pools' handler, with what set to 1 from scheduleFirst
 * and 0 from scheduleLast. All other tasks are enqueued on the front or back queue and passed to
 * the matching executor. The shared TaskConfig is built lazily, and the static enabled flag is
 * copied into whichever config is current.
 */
package app.feed;

import android.os.Message;

public class TaskDispatcher implements TaskScheduler {
    public static volatile boolean enabled = true;
    public static volatile TaskDispatcher instance = null;
    public static volatile TaskConfig config = null;

    public TaskDispatcher() {
        // Makes sure a config exists before the dispatcher is used.
        if (config == null) {
            getConfig();
        }
    }

    /**
     * Builds the default config once: setHighPool(8) and setLowPool(8) give 8 core and 8 max
     * threads, with a keep-alive of 30, timeouts of 10 and the current enabled flag.
     */
    public static synchronized TaskConfig getConfig() {
        TaskConfig taskConfig;
        synchronized (TaskDispatcher.class) {
            if (config == null) {
                TaskConfigBuilder builder = new TaskConfigBuilder();
                builder.setHighPool(8);
                builder.setLowPool(8);
                builder.keepAliveSeconds = 30;
                builder.warnTimeout = 10;
                builder.idleTimeout = 10;
                builder.enabled = enabled;
                config = builder.build();
            }
            taskConfig = config;
        }
        return taskConfig;
    }

    /**
     * Stores the given config and overwrites its enabled field with the static flag; a null
     * argument sets config to null and then throws NullPointerException.
     */
    public static synchronized void setConfig(TaskConfig taskConfig) {
        synchronized (TaskDispatcher.class) {
            config = taskConfig;
            taskConfig.enabled = enabled;
        }
    }

    /**
     * Also updates the current config if there is one; a config built later by getConfig reads the
     * flag then.
     */
    public static synchronized void setEnabled(boolean z) {
        synchronized (TaskDispatcher.class) {
            enabled = z;
            if (config != null) {
                config.enabled = enabled;
            }
        }
    }

    /** Runs the task on the main thread: at once when called there, else posted to it. */
    public static void dispatch(Runnable task) {
        DelayedHandler.runOnMainThread(task);
    }

    public static TaskDispatcher getInstance() {
        if (instance == null) {
            synchronized (TaskDispatcher.class) {
                if (instance == null) {
                    instance = new TaskDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Cancelled tasks are dropped without an order, and synchronizing on the instance serializes
     * scheduling calls.
     */
    public final synchronized void scheduleFirst(BaseOrderedTask task) {
        TaskPools pools = TaskPools.instance;
        if (!task.cancelled.get()) {
            task.setOrder(TaskPools.sequence.incrementAndGet());
            if (task.getPriority() == Priority.IMMEDIATE) {
                pools.immediateExecutor().execute(task);
            } else if (task.delay > 0) {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = task;
                // The delay is in ms, and what 1 tells the handler this came from scheduleFirst
                // rather than scheduleLast.
                pools.handler.sendMessageDelayed(message, task.delay);
            } else {
                // The task is put on the front queue before the executor is given it.
                TaskPools.enqueue(pools.frontQueue, task);
                pools.frontExecutor().execute(task);
            }
        }
    }

    public final synchronized void scheduleLast(BaseOrderedTask task) {
        TaskPools pools = TaskPools.instance;
        if (!task.cancelled.get()) {
            // Works like scheduleFirst, but uses the back queue and what 0.
            int order = TaskPools.sequence.incrementAndGet();
            task.setOrder(order);
            if (task.getPriority() == Priority.IMMEDIATE) {
                pools.immediateExecutor().execute(task);
            } else if (task.delay > 0) {
                Message message = Message.obtain();
                message.what = 0;
                message.obj = task;
                pools.handler.sendMessageDelayed(message, task.delay);
            } else {
                TaskPools.enqueue(pools.backQueue, task);
                pools.backExecutor().execute(task);
            }
        }
    }
}
