package app.feed;

import java.util.concurrent.ExecutorService;

/**
 * A service that hands out the executor for SINGLE_THREAD work; a null executor means the shared
 * background one.
 */
public interface SingleThreadExecutorProvider {
    ExecutorService getExecutor();
}
