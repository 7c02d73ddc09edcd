/*
 * Handler on a looper the caller supplies that passes each message to the dispatcher's
 * processTasks, so tasks run on that looper's thread.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class WorkerThreadHandler extends Handler {
    public final PriorityPostponeTaskDispatcher receiver;

    public WorkerThreadHandler(PriorityPostponeTaskDispatcher dispatcher, Looper looper) {
        super(looper);
        this.receiver = dispatcher;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        this.receiver.processTasks(message);
    }
}
