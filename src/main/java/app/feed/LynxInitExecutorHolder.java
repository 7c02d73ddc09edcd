package app.feed;

import java.util.concurrent.Executor;

/** The executor the Lynx start-up tasks run on: the shared background pool (ThreadPools). */
public final class LynxInitExecutorHolder {
    private LynxInitExecutorHolder() {
    }

    public static Executor getExecutor() {
        return ThreadPools.getExecutor();
    }
}
