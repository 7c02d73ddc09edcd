package app.feed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the monitor reporter's thread: one named daemon thread, so reporting never keeps the
 * process alive.
 */
public final class MonitorThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "monitor-reporter");
        thread.setDaemon(true);
        return thread;
    }
}
