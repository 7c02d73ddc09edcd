package app.feed;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The offline-resource executors, made by the first config that needs them and shared by later
 * ones.
 */
public final class ExecutorPool {
    public Executor downloadExecutor;
    public ThreadPoolExecutor ioPool;
}
