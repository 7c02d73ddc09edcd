/*
 * Implements the lock strategy with one reentrant lock, so every lock type, read or write alike,
 * is mutually exclusive. All four methods ignore the type argument and delegate straight to that
 * same lock.
 */
package app.feed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class ExclusiveLockMode extends LockStrategy {
    public ReentrantLock reentrantLock = new ReentrantLock();

    public ExclusiveLockMode(int mode) {
        super(mode);
    }

    @Override
    public final void lock(int type) {
        this.reentrantLock.lock();
    }

    @Override
    public final boolean tryLockTimed(int type, long timeout, TimeUnit unit) throws InterruptedException {
        // The timed variant waits up to the timeout and can throw InterruptedException while
        // waiting; the untimed tryLock below returns at once.
        return this.reentrantLock.tryLock(timeout, unit);
    }

    @Override
    public final boolean tryLock(int type) {
        return this.reentrantLock.tryLock();
    }

    @Override
    public final void unlock(int type) {
        this.reentrantLock.unlock();
    }
}
