/*
 * A daemon thread that fires AsyncTimeout expirations. Holding the AsyncTimeout.class lock, it
 * examines the node after the head and waits until that node's timeoutAt. It then unlinks the node
 * and calls its timedOut() outside the lock. If the queue stays empty for a full idle period, it
 * clears AsyncTimeout.head and ends.
 */
package app.feed;

public final class Watchdog extends Thread {
    public Watchdog() {
        super("Okio Watchdog");
        this.setDaemon(true);
    }

    @Override
    public final void run() {
        while (true) {
            // An interrupt during a wait is swallowed and the outer loop resumes watching.
            try {
                while (true) {
                    AsyncTimeout timedOut;
                    synchronized (AsyncTimeout.class) {
                        timedOut = AsyncTimeout.head.next;
                        if (timedOut == null) {
                            final long startNanos = System.nanoTime();
                            // The wait releases the lock so other threads can enqueue nodes; after
                            // waking, a non-empty queue or a wait shorter than the idle period
                            // sends the loop back to the top.
                            AsyncTimeout.class.wait(AsyncTimeout.IDLE_TIMEOUT_MILLIS);
                            if (AsyncTimeout.head.next != null || System.nanoTime() - startNanos < AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                                continue;
                            }
                            timedOut = AsyncTimeout.head;
                            if (timedOut == null) {
                                continue;
                            }
                        } else {
                            final long nanoTime = System.nanoTime();
                            final long waitNanos = timedOut.timeoutAt - nanoTime;
                            if (waitNanos > 0L) {
                                final long waitMillis = waitNanos / 1000000L;
                                // Splits the wait into milliseconds plus leftover nanoseconds:
                                // 2,500,000 ns waits 2 ms plus 500,000 ns.
                                AsyncTimeout.class.wait(waitMillis, (int) (waitNanos - 1000000L * waitMillis));
                                continue;
                            }
                            // The expired node is unlinked while the lock is held, so later passes
                            // do not see it again.
                            AsyncTimeout.head.next = timedOut.next;
                            timedOut.next = null;
                        }
                        // The queue stayed empty for a whole idle period: stop the watchdog
                        if (timedOut == AsyncTimeout.head) {
                            AsyncTimeout.head = null;
                            return;
                        }
                    }
                    // Called after leaving the synchronized block, so timedOut() runs without
                    // holding the lock.
                    timedOut.timedOut();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
