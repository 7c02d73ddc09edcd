package app.feed;

import java.util.concurrent.Executor;

/**
 * Process-wide executor built with a single thread.
 */
public class TaskExecutor4 implements Executor {
    public static volatile TaskExecutor4 instance;
    public Executor executor;

    public TaskExecutor4() {
        TaskThreadFactory threadFactory = new TaskThreadFactory();
        ExecutorBuilder builder = ExecutorBuilderFactory.newBuilder(ExecutorPoolTypes.FIXED);
        builder.threadCount = 1;
        builder.threadFactory = threadFactory;
        executor = ThreadPools.createExecutor(builder.build());
    }

    /**
     * Double-checked locking. The field is volatile, so other threads never see a partly built
     * instance.
     */
    public static TaskExecutor4 getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor4.class) {
                if (instance == null) {
                    instance = new TaskExecutor4();
                }
            }
        }
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
