/*
 * FIFO queue of Integers where enqueue and dequeue each run under the same ReentrantLock, so
 * threads can share it. dequeue returns null when the queue is empty, and enqueue returns the
 * result of offer.
 */
package app.feed;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class SyncIntQueue {

    public Queue<Integer> queue = new LinkedList<Integer>();

    public final Lock lock = new ReentrantLock();

    public final Integer dequeue() {
        lock.lock();
        try {
            return queue.poll();
        } finally {
            lock.unlock();
        }
    }

    public final boolean enqueue(Integer uc) {
        lock.lock();
        try {
            return queue.offer(uc);
        } finally {
            lock.unlock();
        }
    }
}
