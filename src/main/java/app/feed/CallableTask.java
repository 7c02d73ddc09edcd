/*
 * Handler callback for callOnMain: on the looper thread it calls the callable and appends the
 * result to the caller's list. An exception is printed and adds nothing. The latch is counted down
 * in both cases, so the waiting thread resumes.
 */
package app.feed;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class CallableTask implements Handler.Callback {
    public Callable callable;
    public CountDownLatch latch;
    public List results;

    public CallableTask(List list, Callable callable,
                        CountDownLatch latch) {
        this.results = list;
        this.callable = callable;
        this.latch = latch;
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            results.add(callable.call());
        } catch (Exception e) {
            e.printStackTrace();
        }
        latch.countDown();
        return true;
    }
}
