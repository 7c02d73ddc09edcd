package app.feed;

import java.util.concurrent.Executor;

/** Where text layouts are built off the main thread: the shared serial pool, one at a time. */
public final class LayoutExecutor {
    private LayoutExecutor() {
    }

    public static Executor get() {
        return ThreadPools.SERIAL;
    }
}
