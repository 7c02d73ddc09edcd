/*
 * Runs observer notification on its looper: each message's what carries the network code, which is
 * passed to NetworkChangeNotifier.notifyObservers with any exception swallowed.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class NetworkChangeHandler extends Handler {
    public NetworkChangeHandler(Looper looper) {
        super(looper);
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        int networkType = msg.what;
        try {
            NetworkChangeNotifier.notifyObservers(networkType);
        } catch (Exception ignored) {
        }
    }
}
