/*
 * Handler bound to a given Looper that stops network listening on message code 1; every other code
 * gets only the base handling.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ImDelayHandler extends Handler {
    public ImDelayHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if(message.what == 1) {
            NetworkReceiverManager.stopNetworkListening();
        }
    }
}
