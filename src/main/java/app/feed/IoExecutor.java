/*
 * getInstance lazily creates the one instance under double-checked locking. execute forwards each
 * runnable to an executor that ThreadPools.createExecutor builds from a FIXED builder with one
 * thread from IoThreadFactory.
 */
package app.feed;

import java.util.concurrent.Executor;

/**
 * Process-wide executor with its own single thread, separate from CacheCleanSingleThreadExecutor.
 */
public class IoExecutor implements Executor {
    /**
     * volatile lets a thread that reads a non-null value without the lock see a fully constructed
     * executor.
     */
    public static volatile IoExecutor instance;
    public Executor executor;

    public IoExecutor() {
        IoThreadFactory threadFactory = new IoThreadFactory();
        ExecutorBuilder builder = ExecutorBuilderFactory.newBuilder(ExecutorPoolTypes.FIXED);
        builder.threadCount = 1;
        builder.threadFactory = threadFactory;
        executor = ThreadPools.createExecutor(builder.build());
    }

    public static IoExecutor getInstance() {
        if (instance == null) {
            synchronized (IoExecutor.class) {
                if (instance == null) {
                    instance = new IoExecutor();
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
