/*
 * Process-wide executor built on first use. getInstance creates the one instance under
 * double-checked locking. The constructor asks ExecutorBuilder for a FIXED pool with one thread
 * from TaskThreadFactory, and execute forwards each runnable to it.
 */
package app.feed;

import java.util.concurrent.Executor;

public class CacheCleanSingleThreadExecutor implements Executor {
    /**
     * volatile lets the unlocked read in getInstance see a fully constructed instance once it is
     * non-null.
     */
    public static volatile CacheCleanSingleThreadExecutor instance;
    public Executor executor;

    public CacheCleanSingleThreadExecutor() {
        TaskThreadFactory threadFactory = new TaskThreadFactory();
        ExecutorBuilder builder = ExecutorBuilderFactory.newBuilder(ExecutorPoolTypes.FIXED);
        builder.threadCount = 1;
        builder.threadFactory = threadFactory;
        executor = ThreadPools.createExecutor(builder.build());
    }

    public static CacheCleanSingleThreadExecutor getInstance() {
        if (instance == null) {
            synchronized (CacheCleanSingleThreadExecutor.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an executor.
                if (instance == null) {
                    instance = new CacheCleanSingleThreadExecutor();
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
