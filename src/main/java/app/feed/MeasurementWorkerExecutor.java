package app.feed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

/**
 * Runs the measurement components' work on one worker thread, in the order it was handed in. The
 * worker thread starts with the first task and quits once its queue stays empty; the next task
 * starts a new one. Scheduler threads hold one of two slots of the semaphore while they run.
 */
public final class MeasurementWorkerExecutor extends MeasurementBase {
    private static final String WORKER_NAME = "Measurement Worker";

    /** Guards the thread fields and the queues. */
    public final Object lock = new Object();
    public final Semaphore semaphore = new Semaphore(2);
    public TaskQueueThread worker;
    public TaskQueueThread networkThread;
    private final BlockingQueue<QueuedTask<?>> workQueue = new LinkedBlockingQueue<>();

    public MeasurementWorkerExecutor(MeasurementManager manager) {
        super(manager);
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    public AppLogger getAppLogger() {
        return manager.getAppLogger();
    }

    /** Queues the task for the worker thread. */
    public void execute(Runnable task) {
        checkInitialized();
        enqueue(new QueuedTask<>(this, task, false, "Task exception on worker thread"));
    }

    /** The same as execute, for components that post their work. */
    public void post(Runnable task) {
        execute(task);
    }

    /** Throws unless called on the worker thread. */
    public void checkRunning() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    private void enqueue(QueuedTask<?> task) {
        synchronized (lock) {
            workQueue.add(task);
            TaskQueueThread thread = worker;
            if (thread == null) {
                thread = new TaskQueueThread(this, WORKER_NAME, workQueue);
                thread.setUncaughtExceptionHandler(new ExceptionLogger(this, WORKER_NAME));
                worker = thread;
                thread.start();
            } else {
                thread.wakeUp();
            }
        }
    }
}
