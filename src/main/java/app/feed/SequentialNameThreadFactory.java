/*
 * Creates non-daemon threads named with a fixed prefix plus a counter that starts at 1, so the
 * prefix "net-" yields "net-1", then "net-2", and so on.
 */
package app.feed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class SequentialNameThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public final String namePrefix;

    public SequentialNameThreadFactory(String prefix) {
        this.namePrefix = prefix;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // getAndIncrement keeps the numbers unique when several threads are created at once.
        String name = this.namePrefix + this.threadCounter.getAndIncrement();
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(false);
        return thread;
    }
}
