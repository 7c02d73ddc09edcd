/*
 * Creates threads with the default factory and raises each to priority 10, which is
 * Thread.MAX_PRIORITY.
 */
package app.feed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        final Thread thread = Executors.defaultThreadFactory().newThread(r);
        thread.setPriority(10);
        return thread;
    }
}
