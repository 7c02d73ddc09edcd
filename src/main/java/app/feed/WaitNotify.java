package app.feed;

// Simple monitor: waitFor blocks up to the given time until notifyWaiters is called
public final class WaitNotify {
    public final void notifyWaiters() {
        synchronized (this) {
            notifyAll();
        }
    }

    /**
     * Returns on timeout, notify or spurious wakeup, and 0 waits indefinitely. A notify sent
     * before the wait is lost.
     */
    public final void waitFor(long timeoutMillis) {
        synchronized (this) {
            try {
                wait(timeoutMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (Throwable unused) {
            }
        }
    }
}
