/*
 * Main-handler callback. Code 1 removes queued code-1 messages and submits the network-observe
 * task to the IM executor. Returning true marks every message as handled.
 */
package app.feed;

import android.os.Handler;
import android.os.Message;

public final class ImSyncCallback implements Handler.Callback {
    public static final ImSyncCallback instance = new ImSyncCallback();

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            PushNotifier.INSTANCE.getMainHandler().removeMessages(1);
            TaskExecutor.submit(NewUserDmNetworkObserveTask.instance, IMServiceFacade.executor, null);
        }
        return true;
    }
}
