/*
 * A lock strategy that forwards every operation to a current delegate, which can be replaced at
 * runtime while the replaced one is kept as previous. Unlock falls back to the previous delegate
 * when the current one rejects the release with IllegalMonitorStateException, which covers a lock
 * taken before a switch and released after it.
 */
package app.feed;

import java.util.concurrent.TimeUnit;

public final class SwitchableLockMode extends LockStrategy {
    public LockStrategy current;
    public LockStrategy previous;

    public SwitchableLockMode(int mode) {
        super(mode);
        this.current = LockStrategy.create(mode);
        // Until the first switch, previous is a fresh default-mode strategy that has never held a
        // lock.
        this.previous = LockStrategy.create(LockStrategy.DEFAULT);
    }

    @Override
    public final int getMode() {
        return this.current.getMode();
    }

    @Override
    public final void lock(int type) {
        this.current.lock(type);
    }

    @Override
    public final boolean tryLockTimed(int type, long timeout, TimeUnit unit) throws InterruptedException {
        return this.current.tryLockTimed(type, timeout, unit);
    }

    @Override
    public final boolean tryLock(int type) {
        return this.current.tryLock(type);
    }

    @Override
    public final void unlock(int type) {
        try {
            this.current.unlock(type);
            return;
        } catch (IllegalMonitorStateException e) {
            // The lock may have been taken before a mode switch; release it on the previous strategy.
            e.printStackTrace();
            try {
                this.previous.unlock(type);
                return;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public final void switchMode(int mode) {
        // Switching to the mode already in use does nothing, so previous is not overwritten. Only
        // one earlier delegate is remembered, and a second switch drops the first.
        if (this.current.getMode() != mode) {
            this.previous = this.current;
            this.current = LockStrategy.create(mode);
        }
    }
}
