/*
 * Main-thread handler that turns delayed what-0 messages into background PushTask jobs; arg1
 * carries the task type, and type 8 is ignored.
 */
package app.feed;

import kotlin.jvm.internal.Ref.BooleanRef;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class DismissHandler extends Handler {
    public DismissHandler(Looper looper) {
        super(looper);
    }

    @Override  // android.os.Handler
    public final void handleMessage(Message message) {
        if (message.what == 0 && message.arg1 != 8) {
            BooleanRef booleanRef = new BooleanRef();
            booleanRef.element = false;
            // Each task gets a fresh BooleanRef starting at false plus the constant 4, and it runs
            // on the pool from ThreadPools.get().
            PushTask pushTask = new PushTask(message.arg1, booleanRef, 4);
            FunctionTaskExecutors.submitAsync(ThreadPools.get(), pushTask);
        }
    }
}
