/*
 * Builds a ThreadPoolExecutor from the pool config's core and maximum sizes, with a 60-second
 * keep-alive.
 */
package app.feed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PoolExecutorHelper {
    public int coreSize;
    public int maxSize;

    public PoolExecutorHelper() {
    }

    public PoolExecutorHelper(final PoolConfig poolConfig) {
        this.coreSize = poolConfig.coreSize;
        this.maxSize = poolConfig.maxSize;
        // The PriorityBlockingQueue is unbounded, so queued tasks wait in it rather than starting
        // threads beyond coreSize.
        new ThreadPoolExecutor(this.coreSize, this.maxSize, 60L, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
    }
}
