package app.feed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The client's thread pool, made on first use; idle threads end after a minute. */
public final class ClientExecutor {
    private ExecutorService executor;

    public synchronized ExecutorService executorService() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<>());
        }
        return executor;
    }

    public ExecutorService getExecutor() {
        return executorService();
    }
}
