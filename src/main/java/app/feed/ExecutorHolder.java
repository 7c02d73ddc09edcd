package app.feed;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {
    public static ExecutorService executor;

    /** Runs each task on the thread that hands it over. */
    public static final java.util.concurrent.Executor immediate = TaskExecutor.IMMEDIATE;

    static {
        // Runs once, when the class is first initialized.
        LazyFactory.of(new MainHandlerFactory());
    }
}
