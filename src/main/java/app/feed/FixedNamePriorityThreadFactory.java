/*
 * Makes threads with the default executor factory, gives every thread the same fixed name, and
 * wraps each task to run at default priority.
 */
package app.feed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class FixedNamePriorityThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String name;

    public FixedNamePriorityThreadFactory(String str) {
        Preconditions.checkNotNull(str, "Name must not be null");
        this.name = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.defaultFactory.newThread(new DefaultPriorityRunnable(runnable));
        // Naming after creation replaces the default factory's pool-N-thread-M name.
        newThread.setName(this.name);
        return newThread;
    }
}
