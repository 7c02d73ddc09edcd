package app.feed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the offline resources' file work (reading, unpacking, cleaning), at most two jobs at a time;
 * the others wait in order. Idle threads end after 60 of the given unit.
 */
public final class IoThreadPool extends ThreadPoolExecutor {
    public IoThreadPool(TimeUnit unit, ThreadFactory threadFactory) {
        super(2, 2, 60L, unit, new LinkedBlockingQueue<>(), threadFactory);
    }
}
