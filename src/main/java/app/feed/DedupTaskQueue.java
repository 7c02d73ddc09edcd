/*
 * Task queue built on LinkedList. Its offer and poll entry points route through offerTask and
 * pollTask, so deduplication by runtime class applies to them. queuedClasses records the class of
 * each queued task. It is kept in step with the list under the shared lock in offerTask, pollTask,
 * remove and clear. For example, offering two tasks of class A returns true and then false; after
 * the first is polled, a task of class A can be queued again.
 */
package app.feed;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.locks.ReentrantLock;

// Queue that holds at most one pending task per task class
public final class DedupTaskQueue<T extends PerformanceTask> extends LinkedList implements Queue {
    /**
     * Guards both the list and queuedClasses so the two always change together.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final HashSet<Class<T>> queuedClasses = new HashSet();

    public final T pollTask() {
        PerformanceTask performanceTask;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            performanceTask = (PerformanceTask) super.poll();
            if (performanceTask != null) {
                // Freeing the class lets a new task of the same class be queued. An empty queue
                // returns null and leaves the set untouched.
                this.queuedClasses.remove(performanceTask.getClass());
            } else {
                performanceTask = null;
            }
            return (T) performanceTask;
        } finally {
            reentrantLock.unlock();
        }
    }

    public final boolean offerTask(T t) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // HashSet.add returns false when the class is already queued, so the duplicate task is
            // not added and the caller gets false.
            boolean add = this.queuedClasses.add((Class<T>) t.getClass());
            if (add) {
                super.add(t);
            }
            return add;
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void clear() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.queuedClasses.clear();
            super.clear();
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        // Arguments that are not tasks short-circuit to not found, as in indexOf and lastIndexOf
        // below.
        if (obj instanceof PerformanceTask) {
            return super.contains(obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof PerformanceTask) {
            return super.indexOf(obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof PerformanceTask) {
            return super.lastIndexOf(obj);
        }
        return -1;
    }

    @Override
    public final boolean offer(Object obj) {
        return offerTask((T) (PerformanceTask) obj);
    }

    @Override
    public final Object poll() {
        return pollTask();
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof PerformanceTask) {
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            try {
                // The class is freed only when an element was actually removed from the list.
                boolean removed = super.remove(obj);
                if (removed) {
                    this.queuedClasses.remove(obj.getClass());
                }
                return removed;
            } finally {
                reentrantLock.unlock();
            }
        }
        return false;
    }

    @Override
    public final int size() {
        return super.size();
    }
}
