package app.feed;

import java.util.concurrent.Executor;

/** The executor the Lynx start-up tasks run on: the shared background pool (ThreadPools). */
public final class ExecutorHolder3 {
    private ExecutorHolder3() {
    }

    public static Executor getExecutor() {
        return ThreadPools.getExecutor();
    }
}
