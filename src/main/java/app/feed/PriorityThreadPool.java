/*
 * A thread pool with three core and three maximum threads, idle time 5 in the given unit, and an
 * unbounded LinkedBlockingQueue. execute numbers each IdRunnable under a lock on IdRunnable.class,
 * then wraps it in a TaskWrapper bound to this pool; other runnables pass through unchanged. Both
 * Runnable submit overloads throw, so Runnable work has to go through execute.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PriorityThreadPool extends ThreadPoolExecutor {
    public final LinkedList<IdRunnable> taskQueue = new LinkedList<>();
    public final Set<Integer> runningBuckets = new LinkedHashSet<>();
    public final Map<Integer, Integer> bucketCounts = new LinkedHashMap<>();

    @Override
    public final void execute(Runnable runnable) {
        if (runnable instanceof IdRunnable) {
            IdRunnable idRunnable = (IdRunnable) runnable;
            // Number the task globally and per key before wrapping it
            synchronized (IdRunnable.class) {
                // Example: the first IdRunnable ever with key k gets id 1 and keyCount 1. The next
                // one with k gets keyCount 2, while its id counts every IdRunnable numbered in
                // between.
                idRunnable.id = ++IdRunnable.idCounter;
                Integer count = IdRunnable.keyCounts.get(idRunnable.key);
                idRunnable.keyCount = (count != null ? count : 0) + 1;
                IdRunnable.keyCounts.put(idRunnable.key, idRunnable.keyCount);
            }
            runnable = new TaskWrapper(this, idRunnable);
        }
        super.execute(runnable);
    }

    @Override
    public final Future<?> submit(Runnable task) {
        throw new UnsupportedOperationException("");
    }

    @Override
    public final <T> Future<T> submit(Runnable task, T value) {
        throw new UnsupportedOperationException("");
    }

    public PriorityThreadPool(TimeUnit timeUnit, ThreadFactory threadFactory) {
        super(3, 3, 5, timeUnit, new LinkedBlockingQueue<Runnable>(), threadFactory);
    }
}
