/*
 * Makes default-factory threads named name[0], name[1] and so on from a shared counter, each
 * running its task at default priority.
 */
package app.feed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NumberedThreadFactory implements ThreadFactory {
    /**
     * The AtomicInteger keeps numbers unique when threads are made at the same time, and it starts
     * at 0.
     */
    public final AtomicInteger count = new AtomicInteger();
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String name;

    public NumberedThreadFactory(String str) {
        Preconditions.checkNotNull(str, "Name must not be null");
        this.name = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.defaultFactory.newThread(new DefaultPriorityRunnable(runnable));
        // The extra 13 chars cover the two brackets plus up to 11 for an int such as -2147483648.
        // For example, "io" with count 0 gives "io[0]".
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(this.name).length() + 13);
        stringBuilder.append(this.name);
        stringBuilder.append("[");
        stringBuilder.append(this.count.getAndIncrement());
        stringBuilder.append("]");
        newThread.setName(stringBuilder.toString());
        return newThread;
    }
}
