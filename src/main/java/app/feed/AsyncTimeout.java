/*
 * Schedules time limits for blocking operations in one static linked queue that all instances
 * share, guarded by the class monitor and sorted by remaining time. Callers bracket an operation
 * with enter() and then exit(...) or exitWithCause(...). enter inserts the node and the exit calls
 * remove it; a node already gone from the queue counts as timed out. The first scheduling creates
 * a sentinel head and starts a Watchdog, and inserting a new front node notifies the class
 * monitor.
 */
package app.feed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class AsyncTimeout extends Timeout {
    /**
     * Sixty seconds, held as 60,000 ms here and as 60,000,000,000 ns in the next field.
     */
    public static final long IDLE_TIMEOUT_MILLIS;
    public static final long IDLE_TIMEOUT_NANOS;
    /**
     * Sentinel node created on the first schedule; it is never timed itself, and scheduled nodes
     * hang off its next chain.
     */
    public static AsyncTimeout head;
    public boolean inQueue;
    public AsyncTimeout next;
    /**
     * Absolute System.nanoTime value at which this node expires.
     */
    public long timeoutAt;

    static {
        long millis = TimeUnit.SECONDS.toMillis(60);
        IDLE_TIMEOUT_MILLIS = millis;
        IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(millis);
    }

    public final void enter() {
        // Entering a second time before the matching exit is rejected.
        if (inQueue) {
            throw new IllegalStateException("");
        }
        long timeoutNanos = timeoutNanos();
        boolean hasDeadline = hasDeadline();
        // With neither a timeout nor a deadline nothing is queued and inQueue stays false, so the
        // later exit reports no timeout.
        if (timeoutNanos != 0 || hasDeadline) {
            inQueue = true;
            scheduleTimeout(this, timeoutNanos, hasDeadline);
        }
    }

    public static synchronized void scheduleTimeout(AsyncTimeout asyncTimeout, long timeoutNanos, boolean hasDeadline) {
        synchronized (AsyncTimeout.class) {
            if (head == null) {
                head = new AsyncTimeout();
                new Watchdog().start();
            }
            long nanoTime = System.nanoTime();
            if (timeoutNanos != 0 && hasDeadline) {
                // The nearer limit wins: a 5 s timeout with a deadline 3 s away gives timeoutAt =
                // now + 3 s.
                asyncTimeout.timeoutAt = Math.min(timeoutNanos, asyncTimeout.deadlineNanoTime() - nanoTime) + nanoTime;
            } else if (timeoutNanos != 0) {
                asyncTimeout.timeoutAt = nanoTime + timeoutNanos;
            } else if (hasDeadline) {
                asyncTimeout.timeoutAt = asyncTimeout.deadlineNanoTime();
            } else {
                throw new AssertionError();
            }
            // Keep the queue ordered by remaining time.
            long remainingNanos = asyncTimeout.timeoutAt - nanoTime;
            AsyncTimeout prev = head;
            // Equal remaining times go after existing nodes, so ties keep arrival order.
            while (prev.next != null && remainingNanos >= prev.next.timeoutAt - nanoTime) {
                prev = prev.next;
            }
            asyncTimeout.next = prev.next;
            prev.next = asyncTimeout;
            // Only a new front node moves the earliest expiry forward, so only then is a thread
            // waiting on the class monitor woken.
            if (prev == head) {
                AsyncTimeout.class.notify();
            }
        }
    }

    public final boolean cancelEnter() {
        if (!inQueue) {
            return false;
        }
        inQueue = false;
        return removeFromQueue(this);
    }

    // Returns true when the node was no longer queued, meaning it already timed out.
    public static synchronized boolean removeFromQueue(AsyncTimeout asyncTimeout) {
        synchronized (AsyncTimeout.class) {
            AsyncTimeout prev = head;
            while (prev != null) {
                if (prev.next == asyncTimeout) {
                    prev.next = asyncTimeout.next;
                    asyncTimeout.next = null;
                    return false;
                }
                prev = prev.next;
            }
            return true;
        }
    }

    public final Sink sink(Sink sink) {
        return new TimeoutSink(this, sink);
    }

    public final Source source(Source source) {
        return new TimeoutSource(this, source);
    }

    public void timedOut() {
    }

    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException interruptedIOException = new InterruptedIOException("");
        if (cause != null) {
            interruptedIOException.initCause(cause);
        }
        return interruptedIOException;
    }

    public final void exit(boolean throwOnTimeout) throws IOException {
        // Throws only when the node had already left the queue and the caller asked for a throw.
        if (cancelEnter() && throwOnTimeout) {
            throw newTimeoutException(null);
        }
    }

    public final IOException exitWithCause(IOException cause) {
        // With no timeout the caller's exception passes through unchanged; otherwise it becomes
        // the cause of a new timeout exception.
        if (!cancelEnter()) {
            return cause;
        }
        return newTimeoutException(cause);
    }
}
