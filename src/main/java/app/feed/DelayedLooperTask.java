/*
 * Posts work for this object to a Handler on the Looper of the thread that constructs it. The
 * first start posts with no delay and enters the loop; later starts post after delayMillis.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.Looper;

public final class DelayedLooperTask {
    public Handler handler;
    public long delayMillis;
    public Runnable task;
    public boolean started;

    public DelayedLooperTask(long delay, Runnable task) {
        delayMillis = delay;
        this.task = task;
        if (handler == null) {
            // Prepares a Looper when the thread has none, so that the Handler can be built on it
            // here.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            Looper looper = Looper.myLooper();
            handler = new Handler(looper);
        }
    }
    
    public final void start() {
        long delay = started ? delayMillis : 0L;
        if (handler != null) {
            handler.postDelayed(new ARunnableS2S0100000_1(this, 56), delay);
        }
        if (!started) {
            started = true;
            // Looper.loop blocks this thread while it processes posted messages, so the first
            // start does not return until the looper quits.
            Looper.loop();
        }
    }
}
