/*
 * A HandlerThread variant that publishes its Looper under its own lock, so getLooper called from
 * another thread blocks until run has prepared the looper. run records the thread id, prepares a
 * looper if none exists, publishes it and notifies waiters, sets default priority, calls
 * onLooperPrepared and loops. When the loop ends, the id goes back to -1.
 */
package app.feed;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

public final class LooperThread extends HandlerThread {
    public Looper looper;
    public int threadId = -1;
    public final Object lock = new Object();

    public LooperThread(String name) {
        super(name);
    }

    @Override // android.os.HandlerThread
    public Looper getLooper() {
        // Once the looper is published, this fast path reads the field without locking.
        Looper looper = this.looper;
        if (looper != null) {
            return looper;
        }
        synchronized (this.lock) {
            if (this.looper == null) {
                try {
                    this.lock.wait();
                } catch (InterruptedException e) {
                    // The interrupt is rethrown unchanged and unchecked through rethrow, so
                    // getLooper needs no throws clause.
                    throw rethrow(e);
                }
            }
        }
        return this.looper;
    }

    @Override // android.os.HandlerThread
    public int getThreadId() {
        return this.threadId;
    }

    @Override // android.os.HandlerThread
    public void run() {
        this.threadId = Process.myTid();
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        synchronized (this.lock) {
            this.looper = Looper.myLooper();
            this.lock.notifyAll();
        }
        Process.setThreadPriority(0);
        onLooperPrepared();
        Looper.loop();
        this.threadId = -1;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
