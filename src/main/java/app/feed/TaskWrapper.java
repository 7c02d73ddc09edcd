package app.feed;

/**
 * A numbered task of PriorityThreadPool as queued in the pool. While it runs, its key counts as a
 * running bucket of the pool.
 */
public final class TaskWrapper implements Runnable {
    public final PriorityThreadPool pool;
    public final IdRunnable runnable;

    public TaskWrapper(PriorityThreadPool pool, IdRunnable runnable) {
        this.pool = pool;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        Integer key = runnable.key;
        synchronized (pool) {
            Integer count = pool.bucketCounts.get(key);
            pool.bucketCounts.put(key, (count != null ? count : 0) + 1);
            pool.runningBuckets.add(key);
        }
        try {
            runnable.run();
        } finally {
            synchronized (pool) {
                int left = pool.bucketCounts.get(key) - 1;
                if (left == 0) {
                    pool.bucketCounts.remove(key);
                    pool.runningBuckets.remove(key);
                } else {
                    pool.bucketCounts.put(key, left);
                }
            }
        }
    }
}
