/*
 * Handler bound to the main looper that passes each message to the dispatcher's handleMessage, so
 * that work runs on the UI thread.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadHandler extends Handler {
    public final PriorityPostponeTaskDispatcher receiver;

    public MainThreadHandler(PriorityPostponeTaskDispatcher dispatcher) {
        super(Looper.getMainLooper());
        this.receiver = dispatcher;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        this.receiver.handleMessage(message);
    }
}
