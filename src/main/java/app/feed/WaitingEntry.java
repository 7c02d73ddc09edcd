/*
 * One coalesced request: the owner call, the later waiters, and a lock with its condition used to
 * wake those waiters together.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class WaitingEntry {

    public final PendingCall owner;

    public final ReentrantLock lock = new ReentrantLock();

    public final Condition condition = lock.newCondition();

    public final List<PendingCall> waiters = new ArrayList<>();

    public WaitingEntry(PendingCall owner) {
        this.owner = owner;
    }
}
