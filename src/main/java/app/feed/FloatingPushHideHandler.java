/*
 * Handler bound to a given looper that dismisses its floating view on message code 1 and ignores
 * every other code.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.jvm.functions.Function0;

public final class FloatingPushHideHandler extends Handler {
    public FloatingPushView floatingView;

    public FloatingPushHideHandler(FloatingPushView floatingPushView, Looper looper) {
        super(looper);
        this.floatingView = floatingPushView;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            return;
        }
        // The dismissal runs on the handler's looper, not on the thread that sent the message.
        this.floatingView.dismiss((Function0) null);
    }
}
