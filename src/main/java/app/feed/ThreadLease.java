/*
 * Pairs a handler thread with the token it was acquired under; release() needs both to find the
 * thread.
 */
package app.feed;

import android.os.HandlerThread;

public final class ThreadLease {
    public String token;
    public HandlerThread thread;

    public ThreadLease(final HandlerThread thread, final String token) {
        this.thread = thread;
        this.token = token;
    }
}
