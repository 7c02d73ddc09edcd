package app.feed;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {
    public static ExecutorService executor;

    static {
        // Runs once, when the class is first initialized.
        LazyFactory.of(new MainHandlerFactory());
    }
}
