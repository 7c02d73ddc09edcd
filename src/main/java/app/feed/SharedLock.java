/*
 * Provides one process-wide ReentrantLock for callers to share.
 */
package app.feed;

import java.util.concurrent.locks.ReentrantLock;

public final class SharedLock {
    public static ReentrantLock lock = new ReentrantLock();
}
