package app.feed;

import java.util.concurrent.ThreadFactory;

/** Thread factories that give every thread the same name and daemon flag. */
public final class ThreadFactoryUtils {
    private ThreadFactoryUtils() {
    }

    public static ThreadFactory createThreadFactory(String name, boolean daemon) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(daemon);
            return thread;
        };
    }
}
