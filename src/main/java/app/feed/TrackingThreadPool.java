/*
 * Thread pool that removes each finished RequestTask's URL, including a TimeoutRequestTask's, from
 * the shared activeUrls list, whether the task succeeded or threw.
 */
package app.feed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TrackingThreadPool extends ThreadPoolExecutor {

    /**
     * Static, so shared by every pool instance; copy-on-write lets readers iterate while pool
     * threads remove entries.
     */
    public static CopyOnWriteArrayList<String> activeUrls = new CopyOnWriteArrayList<String>();

    public TrackingThreadPool(
        int coreSize, int maxSize, long keepAliveTime,
        TimeUnit timeUnit, BlockingQueue<Runnable> workQueue,
        ThreadFactory threadFactory
    ) {
        super(coreSize, maxSize, keepAliveTime, timeUnit, workQueue, threadFactory);
    }

    @Override
    public final void afterExecute(Runnable task, Throwable throwable) {
        super.afterExecute(task, throwable);
        // Only tasks passed to execute match, since submit wraps them in a FutureTask. remove
        // drops a single entry, so a URL listed twice stays listed once.
        if (task != null && task instanceof RequestTask) {
            activeUrls.remove(((RequestTask) task).url);
        }
    }
}
