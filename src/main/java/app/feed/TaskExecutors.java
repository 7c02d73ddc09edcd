/*
 * Shared executors: one posts to the main thread, the other is a DirectExecutor.
 */
package app.feed;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor mainThreadExecutor = new MainThreadExecutor();
    public static final Executor backgroundExecutor = new DirectExecutor();
}
