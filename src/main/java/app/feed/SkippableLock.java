package app.feed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Only the tryLock variants honour bypass. lock() still blocks normally.
 */
public final class SkippableLock extends ReentrantLock {
    public volatile boolean bypass;

    @Override
    public final boolean tryLock() {
        return this.bypass || super.tryLock();
    }

    @Override
    public final boolean tryLock(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.bypass || super.tryLock(timeout, timeUnit);
    }

    @Override
    public final void unlock() {
        super.unlock();
        // After the first unlock, every later tryLock succeeds without acquiring the lock.
        this.bypass = true;
    }
}
