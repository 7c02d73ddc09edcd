package app.feed;

import java.util.concurrent.ExecutorService;

/**
 * The shared background pool, for callers that ask for it as an instance.
 */
public final class BackgroundExecutor {
    private BackgroundExecutor() {
    }

    public static ExecutorService getInstance() {
        return BackgroundExecutors.executor();
    }
}
