package app.feed;

import java.util.concurrent.ThreadFactory;

/** Makes the threads of the offline-resource io pool held by an ExecutorPool. */
public final class PoolThreadFactory implements ThreadFactory {
    public final ExecutorPool pool;

    public PoolThreadFactory(ExecutorPool pool) {
        this.pool = pool;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "offline-io");
    }
}
