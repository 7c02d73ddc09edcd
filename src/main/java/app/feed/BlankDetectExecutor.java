package app.feed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background thread that blank-page checks and their reports run on, in order.
 */
public final class BlankDetectExecutor {
    /** Whether work may be handed to this thread; the page monitor checks it first. */
    public static volatile boolean isEnabled = true;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "blank-detect");
        thread.setDaemon(true);
        return thread;
    });

    private BlankDetectExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
