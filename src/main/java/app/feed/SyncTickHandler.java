/*
 * On each message, submits the memory-usage callable to the shared pool and then posts message 1
 * again one minute later.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class SyncTickHandler extends Handler {

    public SyncTickHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        TaskExecutor.call(DiggSyncCallable.INSTANCE, ThreadPools.getExecutor(), null);
        // Because the handler reposts after every message, a single message starts a loop that
        // runs once per minute.
        sendEmptyMessageDelayed(1, 60000L);
    }
}
