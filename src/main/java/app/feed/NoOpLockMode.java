/*
 * A lock strategy that provides no exclusion: lock and unlock do nothing, and both try methods
 * report success at once for any type and timeout.
 */
package app.feed;

import java.util.concurrent.TimeUnit;

public final class NoOpLockMode extends LockStrategy {
    public NoOpLockMode(int mode) {
        super(mode);
    }

    @Override
    public final void lock(int type) {
    }

    @Override
    public final boolean tryLockTimed(int type, long timeout, TimeUnit unit) {
        return true;
    }

    @Override
    public final boolean tryLock(int type) {
        return true;
    }

    @Override
    public final void unlock(int type) {
    }
}
