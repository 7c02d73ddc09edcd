package app.feed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One named worker thread that runs a publish's encoding steps in order, until cancelled. */
public class PublishExecutor {
    private final ExecutorService executor;

    public PublishExecutor(String name) {
        executor = Executors.newSingleThreadExecutor(r -> new Thread(r, name));
    }

    /** Queues the task; after cancel it is dropped. */
    public void execute(Runnable task) {
        if (!executor.isShutdown()) {
            executor.execute(task);
        }
    }

    /** Drops the queued tasks and stops the thread once the running one ends. */
    public void cancel() {
        executor.shutdownNow();
    }
}
