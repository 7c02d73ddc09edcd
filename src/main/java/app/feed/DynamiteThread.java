/*
 * Thread named GmsDynamite that drops to the lowest priority, 19, then waits on its own monitor
 * and ends only when interrupted.
 */
package app.feed;

import android.os.Process;

public final class DynamiteThread extends Thread {
    public DynamiteThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
    }

    @Override
    public final void run() {
        Process.setThreadPriority(19);
        synchronized (this) {
            try {
                // park the thread until it is interrupted
                while (true) {
                    // Spurious wakeups or notify calls return here, and the loop goes straight
                    // back to waiting.
                    wait();
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
