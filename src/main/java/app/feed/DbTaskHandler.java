/*
 * Listens for message 1, which ImDatabase posts a minute after its first open attempt, and answers
 * by submitting a task on IMServiceFacade.executor.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class DbTaskHandler extends Handler {
    public final LazyInitializer task;

    public DbTaskHandler(LazyInitializer task, Looper looper) {
        super(looper);
        this.task = task;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other message code is ignored.
        if (msg.what == 1) {
            TaskExecutor.call(new ACallableS4S0100000_1(this, 110), IMServiceFacade.executor, null);
        }
    }
}
