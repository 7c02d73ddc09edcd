/*
 * Provides a lazily created Handler on the main looper, with helpers to post or schedule work on
 * the UI thread, cancel it, or check which thread is running. runOnUiThread runs the task at once
 * on the main thread and queues it from any other thread.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    public static volatile Handler mainHandler;

    /**
     * Uses double-checked locking. Because the field is volatile, other threads see the fully
     * created handler, and the second null check stops two threads that both saw null from
     * creating two handlers.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (MainThread.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static void post(Runnable r) {
        getMainHandler().post(r);
    }

    public static void post2(Runnable r) {
        getMainHandler().post(r);
    }

    public static void removeCallbacks2(Runnable r, Object token) {
        getMainHandler().removeCallbacks(r, token);
    }

    /**
     * uptimeMillis uses the SystemClock.uptimeMillis clock. The same runnable and token passed to
     * removeCallbacks2 cancel this post.
     */
    public static void postAtTime2(Runnable r, Object token, long uptimeMillis) {
        getMainHandler().postAtTime(r, token, uptimeMillis);
    }

    public static void runOnUiThread(Runnable r) {
        // On the main thread the task finishes before this method returns. From any other thread
        // it is only queued, and this method returns at once.
        if (isMainThread()) {
            r.run();
            return;
        }
        post2(r);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void checkMainThread() {
        Preconditions.check(isMainThread(), "Expected to run on UI thread!");
    }
}
