/*
 * Handler bound to a given Looper that refreshes user info through LoginStateManager on message
 * code 1 and ignores every other code.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ImMainHandler extends Handler {
    public ImMainHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        if(message.what == 1) {
            LoginStateManager.refreshUserInfo();
        }
    }
}
