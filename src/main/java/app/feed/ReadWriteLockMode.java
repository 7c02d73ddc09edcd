/*
 * A lock strategy backed by one reentrant read-write lock, so READ callers share access while a
 * WRITE caller excludes everyone. Each method dispatches on the type constant; any other type
 * makes lock and unlock do nothing and counts as acquired for the try methods.
 */
package app.feed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ReadWriteLockMode extends LockStrategy {
    public final ReentrantReadWriteLock.ReadLock readLock;
    public final ReentrantReadWriteLock.WriteLock writeLock;

    public ReadWriteLockMode(int mode) {
        super(mode);
        // Both views come from the same lock object, which is what makes readers and writers
        // exclude each other.
        ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
        this.readLock = readWriteLock.readLock();
        this.writeLock = readWriteLock.writeLock();
    }

    @Override
    public final void lock(int type) {
        if (type == LockStrategy.READ) {
            readLock.lock();
            return;
        }
        if (type == LockStrategy.WRITE) {
            writeLock.lock();
        }
    }

    @Override
    public final boolean tryLockTimed(int type, long timeout, TimeUnit unit) throws InterruptedException {
        if (type == LockStrategy.READ) {
            return readLock.tryLock(timeout, unit);
        }
        if (type == LockStrategy.WRITE) {
            return writeLock.tryLock(timeout, unit);
        }
        // Unknown types take no lock but report success, so callers get no exclusion from them.
        return true;
    }

    @Override
    public final boolean tryLock(int type) {
        if (type == LockStrategy.READ) {
            return readLock.tryLock();
        }
        if (type == LockStrategy.WRITE) {
            return writeLock.tryLock();
        }
        return true;
    }

    @Override
    public final void unlock(int type) {
        if (type == LockStrategy.READ) {
            readLock.unlock();
            return;
        }
        if (type == LockStrategy.WRITE) {
            writeLock.unlock();
        }
    }
}
