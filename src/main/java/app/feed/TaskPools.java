package app.feed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The pools behind TaskDispatcher. Tasks scheduled first wait in frontQueue for the high pool,
 * tasks scheduled last in backQueue for the low pool; each execute call lets one pool thread take
 * the waiting task that sorts first (priority, then order). IMMEDIATE tasks run at once on their
 * own pool. Delayed tasks come back through handler when the delay is up (message 1: scheduled
 * first, 0: scheduled last).
 */
public final class TaskPools {
    public static final TaskPools instance = new TaskPools();
    /** Scheduling order handed to each task, so equal priorities run in scheduling order. */
    public static final AtomicInteger sequence = new AtomicInteger();

    public final PriorityBlockingQueue<BaseOrderedTask> frontQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<BaseOrderedTask> backQueue = new PriorityBlockingQueue<>();
    public final Handler handler;

    private final ExecutorService immediate = Executors.newCachedThreadPool();
    private final ThreadPoolExecutor high;
    private final ThreadPoolExecutor low;

    private TaskPools() {
        TaskConfig config = TaskDispatcher.getConfig();
        high = new ThreadPoolExecutor(config.highCoreSize, Math.max(config.highCoreSize, config.highMaxSize),
                config.keepAliveSeconds, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        low = new ThreadPoolExecutor(config.lowCoreSize, Math.max(config.lowCoreSize, config.lowMaxSize),
                config.keepAliveSeconds, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        HandlerThread thread = new HandlerThread("TaskPools-delay");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The delay has passed: the task is scheduled again without it.
                BaseOrderedTask task = (BaseOrderedTask) msg.obj;
                task.delay = 0;
                if (msg.what == 1) {
                    TaskDispatcher.getInstance().scheduleFirst(task);
                } else {
                    TaskDispatcher.getInstance().scheduleLast(task);
                }
            }
        };
    }

    public static void enqueue(PriorityBlockingQueue<BaseOrderedTask> queue, BaseOrderedTask task) {
        queue.offer(task);
    }

    public Executor immediateExecutor() {
        return immediate;
    }

    public Executor frontExecutor() {
        return command -> high.execute(() -> runNext(frontQueue));
    }

    public Executor backExecutor() {
        return command -> low.execute(() -> runNext(backQueue));
    }

    /** Runs the waiting task that sorts first; a task cancelled while waiting is dropped. */
    private static void runNext(PriorityBlockingQueue<BaseOrderedTask> queue) {
        BaseOrderedTask task = queue.poll();
        if (task != null && !task.cancelled.get()) {
            task.run();
        }
    }
}
