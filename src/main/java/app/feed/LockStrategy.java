package app.feed;

import java.util.concurrent.TimeUnit;

/**
 * How the data loader guards its state. A strategy is made for a mode: DEFAULT gives one lock for
 * every type (ExclusiveLockMode), DATA_LOADER a shared READ and an exclusive WRITE lock
 * (ReadWriteLockMode), any other mode no locking (NoOpLockMode). The lock type is READ or WRITE.
 */
public abstract class LockStrategy {
    public static final int DEFAULT = 0;
    public static final int DATA_LOADER = 1;
    public static final int READ = 1;
    public static final int WRITE = 2;

    public final int mode;

    public LockStrategy(int mode) {
        this.mode = mode;
    }

    public static LockStrategy create(int mode) {
        if (mode == DEFAULT) {
            return new ExclusiveLockMode(mode);
        }
        if (mode == DATA_LOADER) {
            return new ReadWriteLockMode(mode);
        }
        return new NoOpLockMode(mode);
    }

    public int getMode() {
        return this.mode;
    }

    public abstract void lock(int type);

    public abstract boolean tryLockTimed(int type, long timeout, TimeUnit unit) throws InterruptedException;

    public abstract boolean tryLock(int type);

    public abstract void unlock(int type);
}
