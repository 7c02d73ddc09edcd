/*
 * Handler callback for runOnLooper: runs the runnable on the looper thread, then counts down the
 * latch so the waiting caller resumes.
 */
package app.feed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CountDownLatch;

public final class RunnableTask implements Handler.Callback {

    public Runnable runnable;
    public CountDownLatch latch;

    public RunnableTask(Runnable runnable, CountDownLatch latch) {
        this.runnable = runnable;
        this.latch = latch;
    }

    @Override
    public boolean handleMessage(Message msg) {
        runnable.run();
        latch.countDown();
        return true;
    }
}
